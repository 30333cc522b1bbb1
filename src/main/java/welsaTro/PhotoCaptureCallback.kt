/*
 * Handles the result of an image capture. Failures are only logged. On success it stores the saved
 * URI on the owning fragment, hides the player view and shows the preview image, loads the image
 * into it with Glide, and asks the fragment to update its UI with state 1.
 */
package welsaTro

import android.util.Log
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.binding.CameraPreviewBinding
import com.bumptech.glide.Glide

class PhotoCaptureCallback(private val owner: CreateVideoFragment) : ImageCapture.OnImageSavedCallback {
    override fun onError(exc: ImageCaptureException) {
        Log.e(owner.TAG, "Photo capture failed: ${exc.message}", exc)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val msg = "Photo capture succeeded: ${output.savedUri}"
        Log.d(owner.TAG, msg)

        owner.savedUri = output.savedUri

        val binding = owner.mViewBinding as CameraPreviewBinding
        binding.playerView.visibility = View.GONE
        binding.previewImage.visibility = View.VISIBLE

        val targetUri = output.savedUri
        Glide.with(owner.requireContext())
            .load(targetUri)
            .into(binding.previewImage)

        owner.updateUi(1)
    }
}
