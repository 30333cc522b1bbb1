/*
 * Runnable that runs one of two camera steps for a CreateVideoFragment, chosen by type, and writes
 * every result straight into that fragment's fields. Type 0 builds the photo and video use cases,
 * then binds them to the fragment's lifecycle together with its preview and analysis use cases.
 * Any other type clears the fragment's lock flags, starts the circle view's progress task, stamps
 * the start time and calls toggleRecording(2).
 */
package welsaTro

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import app.binding.CameraPreviewBinding

class CameraInitTask(
    val owner: CreateVideoFragment,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // binds preview, photo, video and analysis use cases to the fragment
            0 -> {
                // The null check below guards the bind in case this read yields no provider.
                owner.cameraProvider = owner.mProcessCameraProvider.get()
                // Photo capture prefers a 16:9 resolution and falls back automatically when the
                // camera offers none. Rotation 0 fixes output to the display's natural
                // orientation.
                owner.imageCapture = ImageCapture.Builder()
                    .setResolutionSelector(
                        ResolutionSelector.Builder().setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY).build()
                    )
                    .setTargetRotation(0)
                    .build()
                // The recorder asks for the highest quality the camera supports. Wrapping it here
                // makes videoCapture non-null before the !! on the next line.
                val recorder = Recorder.Builder().setQualitySelector(QualitySelector.from(Quality.HIGHEST)).build()
                owner.videoCapture = VideoCapture.withOutput(recorder)
                owner.videoCapture!!.setTargetRotation(0)
                try {
                    if (owner.cameraProvider != null) {
                        // Unbinding first clears bindings from any earlier run, so running this
                        // task again rebinds instead of adding to what is already bound.
                        owner.cameraProvider!!.unbindAll()
                        // All four use cases bind in one call, so they share the camera picked by
                        // cameraSelector. The returned Camera is kept on the fragment.
                        owner.camera = owner.cameraProvider!!.bindToLifecycle(
                            owner,
                            owner.cameraSelector,
                            owner.preview,
                            owner.imageCapture,
                            owner.videoCapture,
                            owner.imageAnalysis
                        )
                    }
                } catch (e: Exception) {
                    // A binding failure is only logged, and camera keeps its previous value.
                    Log.e(owner.TAG, "Use case binding failed", e)
                }
            }
            // starts video recording and the circle progress
            else -> {
                owner.startLocked = false
                owner.cancelLocked = false
                val videoCircleView = (owner.mViewBinding as CameraPreviewBinding).circleView
                val handler = videoCircleView.progressHandler
                // If the circle view has no handler, nothing is posted and the progress does not
                // start, but recording still begins below.
                handler?.post(videoCircleView.progressTask)
                owner.startTime = System.currentTimeMillis()
                owner.toggleRecording(2)
                Log.i(owner.TAG, "initTakePhotoVideo: 开始")
            }
        }
    }
}
