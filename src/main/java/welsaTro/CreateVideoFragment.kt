/*
 * Drives a camera screen: initView builds the preview shown in cameraView, an image analysis use
 * case on one background thread, a looping ExoPlayer for playerView, and the touch and click
 * handlers. On each resume while recordingState is 0, bindCameraProvider requests the process
 * camera provider and runs CameraInitTask(this, 0) on the main thread once that future completes.
 * toggleRecording starts a Recording in the shared video collection or stops the running one.
 * updateUi switches the layout among three states and stores the state in recordingState, which
 * onPause and onResume read so the camera is unbound and rebound only in state 0.
 */
package welsaTro

import android.animation.AnimatorSet
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.binding.CameraPreviewBinding
import app.common.AppUtils2
import app.dynamic.ClickHandler
import app.livebus.Callbacks
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.common.util.concurrent.ListenableFuture
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_main.viewmodel.MainViewModel
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Route(path = "/module_main/fragment/CreateVideoFragment")
class CreateVideoFragment : BaseLazyFragment<CameraPreviewBinding, MainViewModel>() {
    var imageCapture: ImageCapture? = null
    var imageAnalysis: ImageAnalysis? = null
    lateinit var cameraExecutor: ExecutorService
    var recording: Recording? = null
    var videoCapture: VideoCapture<Recorder>? = null
    var preview: Preview? = null
    /**
     * Replaced on every bindCameraProvider call; onPause reads it, so it must be assigned before
     * the first pause or the lateinit access throws.
     */
    lateinit var mProcessCameraProvider: ListenableFuture<ProcessCameraProvider>
    var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null
    var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    val recordAnimator = AnimatorSet()
    var savedUri: Uri? = null
    /**
     * Held as a field so onDestroy can remove any pending post of it from handler before handler
     * is dropped.
     */
    val resetRunnable = CameraInitTask(this, 1)
    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has no looper.
     */
    var handler: Handler? = Handler(Looper.myLooper()!!)
    var player: ExoPlayer? = null
    /**
     * State last applied by updateUi: 0 shows the preview with the bottom layout, 1 hides the
     * preview, shows flash and switch and disables the record button, and 2 shows the preview
     * without the bottom layout.
     */
    var recordingState = 0
    var startTime: Long = 0
    var elapsedTime: Long = 0
    /**
     * While set, toggleRecording ignores calls with someType 0; cancelLocked does the same for
     * someType 1.
     */
    var startLocked = false
    var cancelLocked = false

    /**
     * cameraExecutor is lateinit, so this assumes initView has already run.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
        cameraExecutor.shutdown()
        handler?.removeCallbacks(resetRunnable)
        handler = null
    }

    override fun onPause() {
        super.onPause()
        if (this.recordingState == 0) {
            // get() blocks until the provider future completes.
            val classType = this.mProcessCameraProvider.get()
            // Unbinding happens only in state 0, so in states 1 and 2 the use cases stay bound
            // while paused.
            classType.unbindAll()
            updateUi(0)
        }
    }

    override fun onResume() {
        super.onResume()
        if (recordingState == 0) {
            // Pairs with the unbind in onPause; each resume fetches a fresh provider future.
            this.bindCameraProvider()
            this.updateUi(0)
        }
    }

    fun bindCameraProvider() {
        this.mProcessCameraProvider = ProcessCameraProvider.getInstance(this.requireContext())
        (mProcessCameraProvider as ListenableFuture<*>).addListener(
            CameraInitTask(this, 0),
            ContextCompat.getMainExecutor(
                requireContext()
            )
        )
    }

    /**
     * One entry point for both start and stop: someType only selects which lock can veto the call,
     * and any value other than 0 or 1 is never blocked. Nothing happens until videoCapture and
     * cameraProvider are both set.
     */
    fun toggleRecording(someType: Int) {
        val recorder = videoCapture ?: return
        if (cameraProvider == null) return
        if (someType == 0 && startLocked) return
        if (someType == 1 && cancelLocked) return
        if (recording != null) {
            recording?.stop()
            recording = null
        } else {
            // The display name is the current time formatted with AppUtils2.compactDateFormat; no
            // extension is added, and the MIME type supplies the container.
            val time = System.currentTimeMillis()
            val format = AppUtils2.compactDateFormat
            val date = Date(time)
            val formattedTime = format.format(date)
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, formattedTime)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                // RELATIVE_PATH exists only from API 29 on (SDK_INT > 28); on older versions the
                // file goes to the collection's default location.
                if (Build.VERSION.SDK_INT > 28) {
                    put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/CameraX-Video")
                }
            }
            val mediaStoreOutput = MediaStoreOutputOptions.Builder(
                requireContext().contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            ).setContentValues(contentValues).build()

            // Assigned at once, so the next toggleRecording call takes the stop branch; recorder
            // events reach RecordEventListener(this, 2) on the main thread.
            recording = recorder
                .output.prepareRecording(requireContext(), mediaStoreOutput)
                .apply {
                    // Audio is added only when RECORD_AUDIO is granted; otherwise the recording is
                    // made without sound instead of failing.
                    if (PermissionChecker.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.RECORD_AUDIO,
                        ) == PermissionChecker.PERMISSION_GRANTED
                    ) {
                        withAudioEnabled()
                    }
                }
                .start(
                    ContextCompat.getMainExecutor(requireContext()),
                    RecordEventListener(this, 2)
                )

        }
    }

    override fun initView() {
        with(mViewBinding) {
            // circleView is registered as a lifecycle observer so it receives this fragment's
            // lifecycle events.
            lifecycle.addObserver(circleView)
            circleView.onEndRecord = CaptureCallback(this@CreateVideoFragment,0)
            controlsLayout.setOnClickListener(ClickHandler(this@CreateVideoFragment, 3))
            AppUtils2.setThrottledClick(coverImage, CaptureCallback(this@CreateVideoFragment,1))
            AppUtils2.setThrottledClick(flashImage, CaptureCallback(this@CreateVideoFragment,2))
            AppUtils2.setThrottledClick(switchImage, CaptureCallback(this@CreateVideoFragment,3))
            player = ExoPlayer.Builder(requireContext()).build()
            playerView.player = player
            playerView.player?.repeatMode = Player.REPEAT_MODE_ALL
            // Single background thread for the analyzer; it is shut down in onDestroy.
            cameraExecutor = Executors.newSingleThreadExecutor()
            val builder = Preview.Builder()
            val selectorBuilder = ResolutionSelector.Builder()
            // Requests 1280×720; if the camera lacks that size, CameraX picks the closest larger
            // one, then the closest smaller.
            val resolutionStrategy = ResolutionStrategy(
                Size(1280, 720),
                ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
            )
            val resolutionSelector = selectorBuilder.setResolutionStrategy(resolutionStrategy)
            val previewRequest = resolutionSelector.build()
            preview = builder
                .setResolutionSelector(previewRequest)
                .setTargetRotation(Surface.ROTATION_0)
                .build()
            // Frames are drawn into cameraView through its surface provider once the use case is
            // bound.
            preview?.setSurfaceProvider(cameraView.surfaceProvider)
            imageAnalysis = ImageAnalysis.Builder().build()
            val analyzer = ByteCountAnalyzer()
            imageAnalysis?.setAnalyzer(cameraExecutor, analyzer)
            recordButton.setOnTouchListener(CameraTouchListener(this@CreateVideoFragment, 1))
            // Clips the preview to the RoundedOutlineProvider shape; FIT_CENTER shows the whole
            // frame instead of cropping it.
            cameraView.clipToOutline = true
            cameraView.scaleType = PreviewView.ScaleType.FIT_CENTER
            cameraView.outlineProvider = RoundedOutlineProvider()
            cameraView.setOnTouchListener(
                CameraTouchListener(this@CreateVideoFragment, 0)
            )
        }
    }

    /**
     * States 0 and 2 differ only in bottomLayout visibility. State 1 leaves previewImage,
     * playerView and the player untouched, and any other value only updates recordingState.
     */
    fun updateUi(newState: Int) {
        recordingState = newState
        when (newState) {
            0 -> {
                mViewBinding.cameraView.visibility = View.VISIBLE
                player?.pause()
                mViewBinding.previewImage.visibility = View.GONE
                mViewBinding.playerView.visibility = View.GONE
                mViewBinding.bottomLayout.visibility = View.VISIBLE
                mViewBinding.flashImage.visibility = View.GONE
                mViewBinding.switchImage.visibility = View.GONE
                mViewBinding.recordButton.isEnabled = true
            }
            1 -> {
                mViewBinding.cameraView.visibility = View.GONE
                mViewBinding.flashImage.visibility = View.VISIBLE
                mViewBinding.switchImage.visibility = View.VISIBLE
                mViewBinding.bottomLayout.visibility = View.GONE
                mViewBinding.recordButton.isEnabled = false
            }

            2 -> {
                mViewBinding.cameraView.visibility = View.VISIBLE
                player?.pause()
                mViewBinding.previewImage.visibility = View.GONE
                mViewBinding.playerView.visibility = View.GONE
                mViewBinding.flashImage.visibility = View.GONE
                mViewBinding.switchImage.visibility = View.GONE
                mViewBinding.bottomLayout.visibility = View.GONE
                mViewBinding.recordButton.isEnabled = true
            }
        }
    }

    /**
     * Scales overlayLayout from 1.1 back to 1.0 on both axes over 500 ms.
     */
    fun startRecordPulse() {
        recordAnimator.apply {
            duration = 500
            playTogether(
                AppUtils2.createScaleAnimator(mViewBinding.overlayLayout, "X", 1.1f, 1.0f),
                AppUtils2.createScaleAnimator(mViewBinding.overlayLayout, "Y", 1.1f, 1.0f)
            )
            start()
        }
    }


    override fun initViewBinding(): CameraPreviewBinding? {
        // attachToParent is false, so container only supplies layout parameters.
        return CameraPreviewBinding.inflate(layoutInflater, container, false)
    }

    override fun initUIChangeLiveData(): Callbacks {
        return mViewModel.uC
    }

    override fun initData() {

    }

    override fun initViewModel() {

    }

}
