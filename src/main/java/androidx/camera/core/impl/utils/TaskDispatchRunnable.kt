/*
 * Runs one deferred call chosen by an integer task id, applying it to a stored receiver and
 * argument that are cast to the types that id expects. The constructor fixes all three fields, and
 * run() switches on taskId, so each id pairs with one receiver and argument type combination, and
 * a mismatch shows up as a ClassCastException when run() executes, not at construction. Ids 7, 10,
 * 15 and 16 always throw, id 23 logs and rethrows its violation, and any id outside 0 to 23,
 * negative ones included, falls into the barcode-scan branch, which turns a ScanResult into a
 * result Intent and finishes the capture controller.
 */
package androidx.camera.core.impl.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.YuvImage
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.camera.video.internal.encoder.InputBuffer
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.profileinstaller.ProfileInstaller
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.internal.audio.AudioSourceAmplitude

import app.dynamic.DynamicCommentFragment

import app.binding.ScrollRefreshBinding
import app.binding.ToolbarErrorBinding

import app.ui.callbacks.ScanHolder

import barcode.core.ResultMetadataKey

import com.alipay.sdk.app.PayTask
import com.google.common.util.concurrent.ListenableFuture as dbd_2
import com.google.common.util.concurrent.SettableFuture as dzddOO
import com.yang.lib_common.widget.CustomVideoPlay
import com.yang.module_main.ui.activity.OrderDetailActivity
import com.yang.module_main.ui.activity.ShopCarActivity

import capture.CaptureController
import capture.ScanResult

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * Runnable that performs one of several deferred calls, chosen by [taskId],
 * on [receiver] with [argument].
 */
class TaskDispatchRunnable : Runnable {
    override fun run() {
        when (this.taskId) {
            // The latch is counted down only after the receiver returns, so a thread waiting on it
            // resumes after the work is done; if run() throws, countDown is skipped and the waiter
            // stays blocked.
            0 -> { (receiver as Runnable).run(); (argument as CountDownLatch).countDown() }
            1 -> return (receiver as DualSurfaceProcessor).onInputSurface(argument as SurfaceRequest)
            2 -> return (receiver as DualSurfaceProcessor).onOutputSurface(argument as SurfaceOutput)
            3 -> return (receiver as AudioSource).setBufferProvider(argument as BufferProvider<out InputBuffer>)
            4 -> return AudioSource.AudioSourceCallback::onError.invoke(
                receiver as AudioSource.AudioSourceCallback, argument as Throwable
            )

            // Releases the audio source and passes the returned future with the completer to
            // Futures.propagate, so the release's outcome reaches whoever holds the completer's
            // future.
            5 -> return Futures.propagate((receiver as AudioSource).release(), argument as CallbackToFutureAdapter.Completer<Void>)
            6 -> return AudioSourceAmplitude.post(receiver as AudioSource, argument as AudioSource.AudioSourceCallback)
            // The message is built from the cast receiver and the array size before throwing, so a
            // receiver or argument of the wrong type yields a ClassCastException instead of this
            // UnsupportedOperationException; ids 10, 15 and 16 behave the same way.
            7 -> throw UnsupportedOperationException("ViewTransition tags are set only by the library: " + (receiver as ViewTransition) + (argument as Array<View>).size)
            8 -> return (receiver as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            // This is the id the two-argument constructor always produces; the argument and the
            // receiver are passed to LibraryInternals.enqueue in that order.
            9 -> return LibraryInternals.enqueue(argument, receiver as Runnable)
            10 -> throw UnsupportedOperationException("pending operations are kept only by the library: " + (receiver as SimpleBasePlayer) + (argument as dbd_2<*>))
            // The observer's network type is read when the task runs, not when it was created, and
            // is then handed to the listener.
            11 -> return { o: NetworkTypeObserver, l: NetworkTypeObserver.Listener -> l.onNetworkTypeChanged(o.networkType) }.invoke(
                receiver as NetworkTypeObserver, argument as NetworkTypeObserver.Listener
            )

            // Cancels the linked future without interrupting it, and only when the settable future
            // is already cancelled; otherwise the task does nothing.
            12 -> if ((receiver as dzddOO<*>).isCancelled) (argument as dbd_2<*>).cancel(false)
            13 -> return AudioRendererEventListener.EventDispatcher::decoderReleased.invoke(
                receiver as AudioRendererEventListener.EventDispatcher, argument as String
            )

            14 -> return AudioSink.Listener::onAudioTrackReleased.invoke(
                receiver as AudioSink.Listener, argument as AudioSink.AudioTrackConfig
            )

            15 -> throw UnsupportedOperationException("video surfaces are swapped only by the library: " + listOf(
                receiver as SphericalGLSurfaceView, argument as SurfaceTexture
            ))

            16 -> throw UnsupportedOperationException("the image view is set only by the library: " + (receiver as PlayerView) + (argument as Bitmap))
            // The initializer instance is ignored; only the context is used to write the profile.
            17 -> return { _: ProfileInstallerInitializer, c: Context -> ProfileInstaller.writeProfile(c) }.invoke(
                receiver as ProfileInstallerInitializer, argument as Context
            )

            18 -> {
                // Writes the receiver view's screen position into the fragment's location array,
                // overwriting what it held, and scrolls only when the y value is at or past
                // topOffset.
                val dynamicCommentFragment = argument as DynamicCommentFragment
                (receiver as View).getLocationOnScreen(dynamicCommentFragment.location)
                val i = dynamicCommentFragment.location[1]
                if (i >= dynamicCommentFragment.topOffset) {
                    val it: ScrollRefreshBinding = dynamicCommentFragment.binding as ScrollRefreshBinding
                    // Example: with topOffset 200 and a view y of 350, the scroll view moves by
                    // 350 - 200 + 50 = 200 pixels; a y of 150 causes no scroll.
                    it.scrollView.smoothScrollBy(
                        0, i - dynamicCommentFragment.topOffset + 50
                    )
                }
            }

            19 -> {
                val DEFAULT_STATE = CustomVideoPlay.DEFAULT_STATE
                val customVideoPlay = receiver as CustomVideoPlay
                val imageView = argument as ImageView
                // Removes the given image view from the player's container view group.
                customVideoPlay.mBinding.container.removeView(imageView)
            }

            20 -> {
                val DEFAULT_MODE = OrderDetailActivity.DEFAULT_MODE
                val orderDetailActivity = receiver as OrderDetailActivity
                val str = argument as String
                // The map returned by payV2 is wrapped in a Message whose what is payResultWhat
                // and sent to the activity's handler, so the handler's thread processes the
                // payment result, not this one.
                val payTask = PayTask(orderDetailActivity)
                val payV2: MutableMap<String?, String?> = payTask.payV2(str, true)
                val obtain = Message()
                obtain.what = orderDetailActivity.payResultWhat
                obtain.obj = payV2
                orderDetailActivity.mHandler.sendMessage(obtain)
            }

            21 -> {
                val DEFAULT_COUNT = ShopCarActivity.DEFAULT_COUNT
                val shopCarActivity = receiver as ShopCarActivity
                val toolbarErrorBinding = argument as ToolbarErrorBinding
                // The visibility check reads the argument binding, but the height comes from the
                // activity's own binding. Example: a footer height of 120 with visibility 0 gives
                // a bottom padding of 120, and any other visibility value resets the padding to 0.
                val it1 = shopCarActivity.mViewBinding as ToolbarErrorBinding
                var height = 0
                if (toolbarErrorBinding.footerLayout.visibility == 0) {
                    val it2 = shopCarActivity.mViewBinding as ToolbarErrorBinding
                    height = it2.footerLayout.height
                }
                it1.bottomLayout.setPadding(0, 0, 0, height)
            }

            22 -> return LibraryInternals::onViolation.invoke(
                receiver as FragmentStrictMode.Policy, argument as Violation
            )

            // Logs the violation with the receiver string, then rethrows the same Violation so
            // that it propagates out of run().
            23 -> { Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (receiver as String), argument as Violation); throw argument }
            else -> {
                val scanHolder = receiver as ScanHolder
                val captureController = scanHolder.controller as CaptureController
                var str2: String? = null
                val scanResult = argument as ScanResult
                // Only when saveImage is set is the frame converted to JPEG, downsampled, rotated
                // and written to a cache file; otherwise str2 stays null and no image path is
                // attached.
                if (captureController.saveImage) {
                    val imageData = scanResult.imageData
                    val yuv = imageData.frame
                    val rect = Rect(0, 0, yuv.width, yuv.height)
                    val width = yuv.width
                    val height2 = yuv.height
                    val data = yuv.data
                    val format = imageData.format
                    val yuvImage = YuvImage(data, format, width, height2, null)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // The full frame is compressed at quality 90, and decoding with inSampleSize 2
                    // then halves each dimension, so a 1280x720 frame becomes a 640x360 bitmap.
                    yuvImage.compressToJpeg(
                        rect, 90, byteArrayOutputStream
                    )
                    val byteArray = byteArrayOutputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 2
                    val bitmap = BitmapFactory.decodeByteArray(
                        byteArray, 0, byteArray.size, options
                    )
                    val rotation = imageData.rotation
                    // A rotation of 0 reuses the decoded bitmap, and any other value creates a
                    // rotated copy, so a rotation of 90 turns a 640x360 bitmap into a 360x640 one.
                    val bitmap2 =
                        if (rotation != 0) Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply {
                                this.postRotate(
                                    rotation.toFloat()
                                )
                            }, false
                        ) else bitmap
                    try {
                        val cacheDir = captureController.activity.cacheDir
                        // Writes the bitmap at quality 100 to a uniquely named temp file in the
                        // activity's cache directory. On IOException the path is reset to null, so
                        // a failed save still returns a result, only without the image path.
                        val createTempFile = File.createTempFile("barcodeimage", ".jpg", cacheDir)
                        val fileOutputStream = FileOutputStream(createTempFile)
                        val compressFormat = Bitmap.CompressFormat.JPEG
                        bitmap2.compress(compressFormat, 100, fileOutputStream)
                        fileOutputStream.close()
                        str2 = createTempFile.absolutePath
                    } catch (e: IOException) {
                        Log.w(
                            "dd",
                            "Unable to create temporary file and store bitmap! $e"
                        )
                        str2 = null
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                // The result text comes from request.url and the format from the string form of
                // request.callback.
                intent.putExtra("SCAN_RESULT", scanResult.request.url)
                val request = scanResult.request
                intent.putExtra("SCAN_RESULT_FORMAT", request.callback.toString())
                val rawBytes = request.rawBytes
                // Raw bytes are attached only when they are present and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                // Each metadata entry is optional and is copied only if present. The extension
                // entry uses !! after containsKey, so a key that maps to null throws
                // NullPointerException.
                val options2: MutableMap<ResultMetadataKey?, Any?>? = request.options
                if (options2 != null) {
                    val resultMetadataKey = ResultMetadataKey.UPC_EAN_EXTENSION
                    if (options2.containsKey(resultMetadataKey)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION", options2[resultMetadataKey]!!.toString()
                        )
                    }
                    val number = options2[ResultMetadataKey.ORIENTATION] as Number?
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.toInt())
                    }
                    val str3 = options2[ResultMetadataKey.ERROR_CORRECTION_LEVEL] as String?
                    if (str3 != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", str3)
                    }
                    val iterableSequences: MutableIterable<ByteArray?>? =
                        options2[ResultMetadataKey.BYTE_SEGMENTS] as MutableIterable<ByteArray?>?
                    if (iterableSequences != null) {
                        // Byte segments become numbered extras starting at 0, so two segments give
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var i = 0
                        val it3 = iterableSequences.iterator()
                        while (it3.hasNext()) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", it3.next())
                            i++
                        }
                    }
                }
                if (str2 != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", str2)
                }
                // The result intent is set on the controller's activity before the controller's
                // finish is called, so it is already in place when finish runs.
                captureController.activity.setResult(-1, intent)
                captureController.finish()
            }
        }
    }

    /**
     * Stores the three values without checking them; they are checked only through the casts in
     * run().
     */
    constructor(
        receiver: Any?, argument: Any?, taskId: Int
    ) : super() {
        this.receiver = receiver
        this.argument = argument
        this.taskId = taskId
    }

    /**
     * The parameter order is swapped relative to the primary constructor, and the task id is
     * always 9.
     */
    constructor(argument: Any?, receiver: Runnable?) : this(receiver, argument, 9)

    /**
     * JvmField exposes these as plain Java fields, and because they are val they cannot change
     * once the constructor returns.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val argument: Any?

    @JvmField
    val taskId: Int
}
