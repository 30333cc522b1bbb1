// Stands in for the device's camera hardware, GPU, video encoder and storage under Robolectric (the
// Android host here): a back and a front camera (characteristics, a capture session that sends
// capture results, camera frames to the GPU and JPEG frames for stills), an AVC video encoder fed from
// an input surface, a muxer that keeps its own handle on the output file, the free space of the
// storage, and the EGL/GLES entry points CameraX's OpenGL renderer calls (no pixels are drawn).
// CameraX itself runs unchanged on top. Registered as Robolectric shadows in
// src/test/resources/robolectric.properties (the start command and the tests share it). Not part of
// the app.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.StatFs;
import android.util.Range;
import android.view.Surface;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowCaptureResult;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.shadows.ShadowTotalCaptureResult;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class CameraHardware {
    private CameraHardware() {}

    /** The sizes each camera streams, as (width, height). */
    private static final int[][] SIZES = {{1920, 1080}, {1280, 720}, {640, 480}};

    /** The device's cameras: "0" looks back, "1" looks front. */
    @Implements(CameraManager.class)
    public static class Cameras extends ShadowCameraManager {
        private void install() throws android.hardware.camera2.CameraAccessException {
            synchronized (Cameras.class) {
                if (super.getCameraIdList().length == 0) {
                    addCamera("0", characteristics(CameraCharacteristics.LENS_FACING_BACK, 90));
                    addCamera("1", characteristics(CameraCharacteristics.LENS_FACING_FRONT, 270));
                }
            }
        }

        @Implementation
        @Override
        protected String[] getCameraIdList() throws android.hardware.camera2.CameraAccessException {
            install();
            return super.getCameraIdList();
        }

        @Implementation
        @Override
        protected String[] getCameraIdListNoLazy() throws android.hardware.camera2.CameraAccessException {
            install();
            return super.getCameraIdListNoLazy();
        }

        private static CameraCharacteristics characteristics(int facing, int orientation) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics s = Shadow.extract(c);
            s.set(CameraCharacteristics.LENS_FACING, facing);
            s.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
            s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
            s.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_UNKNOWN);
            s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, SIZES[0][0], SIZES[0][1]));
            s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[] {new Range<>(15, 30), new Range<>(30, 30)});
            // the map takes the HAL's formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (PRIVATE), YCbCr_420_888
            List<StreamConfiguration> configs = new ArrayList<>();
            List<StreamConfigurationDuration> durations = new ArrayList<>();
            for (int format : new int[] {0x21, 0x22, 0x23}) {
                for (int[] size : SIZES) {
                    configs.add(new StreamConfiguration(format, size[0], size[1], false));
                    durations.add(new StreamConfigurationDuration(format, size[0], size[1], 33_333_333L));
                }
            }
            StreamConfigurationDuration[] none = new StreamConfigurationDuration[0];
            StreamConfigurationMap map = new StreamConfigurationMap(
                    configs.toArray(new StreamConfiguration[0]), durations.toArray(none), none,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, false);
            s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map);
            return c;
        }
    }

    /**
     * A camera's capture session: the repeating request gets a capture result per frame (30 a
     * second); a single capture that targets a JPEG ImageReader gets one frame posted into that
     * reader and then its result, stamped with that frame's timestamp.
     */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject private CameraCaptureSessionImpl session;
        private final AtomicLong frameNumber = new AtomicLong();
        private ScheduledExecutorService frames;

        @Implementation
        @Override
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            synchronized (this) {
                stopFrames();
                frames = Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread t = new Thread(r, "camera-stand-in-frames");
                    t.setDaemon(true);
                    return t;
                });
                frames.scheduleAtFixedRate(() -> {
                    for (Surface target : targetsOf(request)) {
                        frameInto(target);
                    }
                    complete(request, executor, callback, System.nanoTime());
                }, 0, 33, TimeUnit.MILLISECONDS);
            }
            // This always returns 1, where Android returns a new sequence ID on each call.
            return 1;
        }

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return setSingleRepeatingRequest(request, executorOf(handler), callback);
        }

        @Implementation
        @Override
        protected int captureSingleRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return captureBurstRequests(Collections.singletonList(request), executor, callback);
        }

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return captureSingleRequest(request, executorOf(handler), callback);
        }

        @Implementation
        protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return captureBurstRequests(requests, executorOf(handler), callback);
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            for (CaptureRequest request : requests) {
                long timestamp = System.nanoTime();
                for (Surface target : targetsOf(request)) {
                    ImageReader reader = jpegReaderOf(target);
                    if (reader != null) {
                        target.unlockCanvasAndPost(target.lockCanvas(null));
                        // the reader stamps an image with the number of frames posted into it
                        timestamp = ((AtomicLong) ReflectionHelpers.getField(Shadow.extract(reader), "imageCount")).get();
                    }
                }
                complete(request, executor, callback, timestamp);
            }
            // This also returns 1 for every burst, where Android gives each one its own sequence
            // ID.
            return 1;
        }

        @Implementation
        protected void stopRepeating() {
            synchronized (this) {
                stopFrames();
            }
        }

        @Implementation
        protected void abortCaptures() {
            stopRepeating();
        }

        @Implementation
        @Override
        protected void close() {
            stopRepeating();
            super.close();
        }

        private void stopFrames() {
            if (frames != null) {
                frames.shutdownNow();
                frames = null;
            }
        }

        /**
         * Only onCaptureStarted and onCaptureCompleted are ever called. onCaptureSequenceCompleted
         * never comes, unlike Android, which sends it once a sequence's last result is in.
         */
        private void complete(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback, long timestamp) {
            long frame = frameNumber.incrementAndGet();
            TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            ReflectionHelpers.setField(CaptureResult.class, result, "mFrameNumber", frame);
            ShadowCaptureResult entries = Shadow.extract(result);
            entries.set(CaptureResult.SENSOR_TIMESTAMP, timestamp);
            entries.set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED);
            entries.set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED);
            entries.set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED);
            try {
                executor.execute(() -> {
                    callback.onCaptureStarted(session, request, timestamp, frame);
                    callback.onCaptureCompleted(session, request, result);
                });
            } catch (RuntimeException closedExecutor) {
                // the camera's thread is gone: the session was torn down with it
            }
        }

        private static Executor executorOf(Handler handler) {
            return handler == null ? Runnable::run : handler::post;
        }

        @SuppressWarnings("unchecked")
        private static List<Surface> targetsOf(CaptureRequest request) {
            return new ArrayList<>((java.util.Collection<Surface>) ReflectionHelpers.callInstanceMethod(request, "getTargets"));
        }

        /** A frame into a SurfaceTexture's surface: its frame-available listener hears of it. */
        private static void frameInto(Surface surface) {
            Object shadow = Shadow.extract(surface);
            if (shadow instanceof ShadowSurface && ((ShadowSurface) shadow).getSurfaceTexture() != null) {
                ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                        ClassParameter.from(WeakReference.class, new WeakReference<>(((ShadowSurface) shadow).getSurfaceTexture())));
            }
        }

        /** The ImageReader behind [surface] when it is a JPEG reader's surface. */
        private static ImageReader jpegReaderOf(Surface surface) {
            if (surface.getClass().getEnclosingClass() != ShadowImageReader.class) {
                return null;
            }
            ShadowImageReader shadow = ReflectionHelpers.getField(surface, "this$0");
            ImageReader reader = ReflectionHelpers.getField(shadow, "imageReader");
            return reader.getImageFormat() == ImageFormat.JPEG ? reader : null;
        }
    }

    /** A frame taken into an ImageReader: one plane holding the frame encoded as JPEG. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject private Image image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            Bitmap picture = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(90, 140, 200));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            ByteBuffer bytes = ByteBuffer.allocateDirect(jpeg.size()).put(jpeg.toByteArray());
            bytes.rewind();
            Class<?> planeType = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object plane = ReflectionHelpers.callConstructor(planeType,
                    ClassParameter.from(image.getClass(), image), ClassParameter.from(int.class, 0),
                    ClassParameter.from(int.class, 0), ClassParameter.from(ByteBuffer.class, bytes));
            Object planes = java.lang.reflect.Array.newInstance(planeType, 1);
            java.lang.reflect.Array.set(planes, 0, plane);
            return planes;
        }
    }

    /** The device's video encoder: AVC, fed from a surface. */
    @Implements(MediaCodecList.class)
    public static class Codecs extends ShadowMediaCodecList {
        private static final String NAME = "stand-in.avc.encoder";

        @Implementation
        protected static int native_getCodecCount() {
            synchronized (Codecs.class) {
                boolean installed = false;
                for (int i = 0; i < ShadowMediaCodecList.native_getCodecCount(); i++) {
                    installed |= NAME.equals(ShadowMediaCodecList.getNewCodecInfoAt(i).getName());
                }
                if (!installed) {
                    MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, SIZES[0][0], SIZES[0][1]);
                    MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
                    level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
                    level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
                    addCodec(MediaCodecInfoBuilder.newBuilder().setName(NAME).setIsEncoder(true)
                            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                                    .setMediaFormat(format).setIsEncoder(true)
                                    .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {level})
                                    .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                                    .build())
                            .build());
                }
            }
            return ShadowMediaCodecList.native_getCodecCount();
        }
    }

    /**
     * The video encoder fed from an input surface: each frame the GPU puts on that surface comes out
     * as one encoded frame (a key frame once a second, the first one too), stamped with the time it
     * was drawn; the end of the input stream comes out as an end-of-stream buffer.
     */
    @Implements(MediaCodec.class)
    public static class Encoder extends ShadowMediaCodec {
        private static final Map<Surface, Encoder> BY_INPUT = Collections.synchronizedMap(new WeakHashMap<>());
        private int frames;

        @Implementation
        protected static Surface native_createPersistentInputSurface() throws Exception {
            return ReflectionHelpers.callConstructor(
                    Class.forName("android.media.MediaCodec$PersistentSurface").asSubclass(Surface.class));
        }

        @Implementation
        protected void native_setInputSurface(Surface surface) {
            BY_INPUT.put(surface, this);
        }

        @Implementation
        protected void signalEndOfInputStream() {
            queue(new byte[0], System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }

        /** A frame drawn on [surface]: the encoder reading from it encodes it. */
        static void drawn(Surface surface) {
            Encoder encoder = BY_INPUT.get(surface);
            if (encoder != null) {
                encoder.encode(System.nanoTime() / 1000);
            }
        }

        private synchronized void encode(long timeUs) {
            boolean key = frames % 30 == 0;
            // an AVC access unit: start code, NAL header (IDR slice or non-IDR slice), the frame's number
            ByteBuffer unit = ByteBuffer.allocate(9).put(new byte[] {0, 0, 0, 1, (byte) (key ? 0x65 : 0x41)}).putInt(frames);
            if (queue(unit.array(), timeUs, key ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0)) {
                frames++;
            }
        }

        /** Puts [data] through a free input buffer; false when every buffer is still in use (frame dropped). */
        private synchronized boolean queue(byte[] data, long timeUs, int flags) {
            List<Integer> free = ReflectionHelpers.getField(this, "inputBuffersPendingQueuing");
            if (free.isEmpty()) {
                return false;
            }
            int index = free.get(0);
            ByteBuffer input = getBuffer(true, index);
            input.clear();
            input.put(data);
            native_queueInputBuffer(index, 0, data.length, timeUs, flags);
            return true;
        }
    }

    /**
     * The muxer writes through a handle of its own on the output file, as the native muxer does (it
     * keeps a duplicate of the descriptor it is given, which the caller may close).
     */
    @Implements(MediaMuxer.class)
    public static class Muxer extends ShadowMediaMuxer {
        @Implementation
        protected static long nativeSetup(FileDescriptor fd, int format) throws IOException {
            int number = ReflectionHelpers.getField(fd, "fd");
            Path file = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + number));
            return ShadowMediaMuxer.nativeSetup(new FileOutputStream(file.toFile()).getFD(), format);
        }
    }

    /** The device's storage as far as a recording asks: the space free where the file goes. */
    @Implements(StatFs.class)
    public static class Storage extends ShadowStatFs {
        private File place;

        @Implementation
        @Override
        protected void __constructor__(String path) {
            super.__constructor__(path);
            place = new File(path).getAbsoluteFile();
        }

        @Implementation
        @Override
        protected long getAvailableBytes() {
            // A path that does not exist reports the free space of its nearest existing parent, or
            // 0 if there is none. Android's StatFs constructor throws IllegalArgumentException for
            // such a path.
            File existing = place;
            while (existing != null && !existing.exists()) {
                existing = existing.getParentFile();
            }
            return existing == null ? 0 : existing.getUsableSpace();
        }
    }

    /** EGL of the GPU: a display, context and surfaces to draw with (no pixels are drawn). */
    @Implements(EGL14.class)
    public static class Egl extends ShadowEGL14 {
        @Implementation
        protected static void _nativeClassInit() {
            EGL14.EGL_NO_CONTEXT = ReflectionHelpers.callConstructor(EGLContext.class, ClassParameter.from(long.class, 0L));
            EGL14.EGL_NO_DISPLAY = ReflectionHelpers.callConstructor(EGLDisplay.class, ClassParameter.from(long.class, 0L));
            EGL14.EGL_NO_SURFACE = ReflectionHelpers.callConstructor(EGLSurface.class, ClassParameter.from(long.class, 0L));
        }

        private static final Map<EGLSurface, Surface> WINDOWS = Collections.synchronizedMap(new WeakHashMap<>());
        private static final AtomicLong HANDLES = new AtomicLong(1000);

        /** A window surface of its own (a handle no other surface has) that draws on [window]. */
        @Implementation
        protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs, int offset) {
            EGLSurface surface = ReflectionHelpers.callConstructor(EGLSurface.class, ClassParameter.from(long.class, HANDLES.incrementAndGet()));
            if (window instanceof Surface) {
                WINDOWS.put(surface, (Surface) window);
            }
            return surface;
        }

        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            Surface window = WINDOWS.get(surface);
            if (window != null) {
                Encoder.drawn(window);
            }
            return ShadowEGL14.eglSwapBuffers(display, surface);
        }

        @Implementation
        protected static String eglQueryString(EGLDisplay display, int name) {
            switch (name) {
                case EGL14.EGL_VERSION: return "1.4";
                case EGL14.EGL_VENDOR: return "stand-in";
                case EGL14.EGL_CLIENT_APIS: return "OpenGL_ES";
                // An unknown name gives "" here, where Android's EGL14 gives null.
                default: return "";
            }
        }
    }

    /** GLES of the GPU: OpenGL ES 3.0 with external textures (camera frames). */
    @Implements(GLES20.class)
    public static class Gles extends ShadowGLES20 {
        @Implementation
        protected static String glGetString(int name) {
            switch (name) {
                case GLES20.GL_VERSION: return "OpenGL ES 3.0 stand-in";
                case GLES20.GL_VENDOR: return "stand-in";
                case GLES20.GL_RENDERER: return "stand-in";
                case GLES20.GL_EXTENSIONS: return "GL_OES_EGL_image_external";
                // An unknown name gives "" here, where Android's GLES20 gives null.
                default: return "";
            }
        }
    }
}
