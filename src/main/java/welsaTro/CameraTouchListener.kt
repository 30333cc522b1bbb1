package welsaTro

import android.annotation.SuppressLint
import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.binding.CameraPreviewBinding
import app.common.AppUtils2
import java.util.Date

/**
 * Touches on the camera page; [kind] 0 is the preview (a tap focuses and meters at that point),
 * 1 is the record button: holding it longer than 500 ms starts a video through the fragment's
 * resetRunnable, releasing it stops the video, and a short press takes a photo.
 */
class CameraTouchListener(
    private val owner: CreateVideoFragment,
    private val kind: Int,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // Focus happens only on release, so a drag focuses once, where the finger lifted.
                if (event.action == MotionEvent.ACTION_UP) {
                    val binding = owner.mViewBinding as CameraPreviewBinding
                    val point = binding.cameraView.meteringPointFactory.createPoint(event.x, event.y)
                    owner.camera?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
                }
                // Every preview touch is consumed, so the later events of the gesture keep
                // arriving here.
                return true
            }

            else -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A release within 500 ms removes this, so only a hold starts recording.
                        owner.handler?.postDelayed(owner.resetRunnable, 500)
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Removed first, so a short press never starts a video after the release.
                        owner.handler?.removeCallbacks(owner.resetRunnable)
                        // A recording means the hold was long: the progress ring stops and the
                        // video ends.
                        if (owner.recording != null) {
                            val circleView = (owner.mViewBinding as CameraPreviewBinding).circleView
                            circleView.progressHandler?.removeCallbacks(circleView.progressTask)
                            owner.toggleRecording(1)
                        } else if (event.action == MotionEvent.ACTION_UP) {
                            takePhoto()
                        }
                    }
                }
                return true
            }
        }
    }

    /**
     * Saves a JPEG named by the capture time under Pictures/CameraX-Image; PhotoCaptureCallback
     * shows it for review.
     */
    private fun takePhoto() {
        // No photo is taken while no ImageCapture is set.
        val imageCapture = owner.imageCapture ?: return
        val name = AppUtils2.compactDateFormat.format(Date(System.currentTimeMillis()))
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists from API 29; older devices leave it out.
            if (Build.VERSION.SDK_INT > 28) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            owner.requireContext().contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        ).build()
        // The callback runs on the main executor, so it can update views.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(owner.requireContext()),
            PhotoCaptureCallback(owner)
        )
    }
}
