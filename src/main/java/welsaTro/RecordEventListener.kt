package welsaTro

import android.util.Log
import android.view.View
import androidx.core.util.Consumer
import androidx.media3.common.MediaItem
import androidx.camera.video.VideoRecordEvent
import app.binding.CameraPreviewBinding

/**
 * Recording events of the camera page ([kind] 2, the only one its caller uses). Start switches
 * the page to the recording state; Finalize stops the record ring and, when the clip was saved,
 * keeps its Uri and loops it in the player for review (state 1), or goes back to preview on error.
 */
class RecordEventListener(
    private val owner: CreateVideoFragment,
    private val kind: Int,
) : Consumer<VideoRecordEvent> {
    override fun accept(event: VideoRecordEvent) {
        when (event) {
            is VideoRecordEvent.Start -> owner.updateUi(2)
            is VideoRecordEvent.Finalize -> {
                // The cast requires this fragment's binding to be a CameraPreviewBinding.
                val binding = owner.mViewBinding as CameraPreviewBinding
                val circleView = binding.circleView
                // Pending ring ticks are removed before the reset, so a queued tick cannot redraw
                // a partly filled ring afterwards.
                circleView.progressHandler?.removeCallbacks(circleView.progressTask)
                circleView.recordSeconds = circleView.maxSeconds
                circleView.sweepAngle = 0f
                circleView.invalidate()
                // Cleared on both error and success, so no finished recording is left referenced.
                owner.recording = null
                if (event.hasError()) {
                    Log.e("CreateVideoFragment", "Video capture failed: ${event.error}", event.cause)
                    owner.updateUi(0)
                } else {
                    owner.savedUri = event.outputResults.outputUri
                    // Wall-clock time from owner.startTime to the Finalize event. For example, a
                    // start at t and finalize at t+3200 ms gives 3200.
                    owner.elapsedTime = System.currentTimeMillis() - owner.startTime
                    binding.previewImage.visibility = View.GONE
                    binding.playerView.visibility = View.VISIBLE
                    // player is nullable. Without it the Uri is still kept and the page still
                    // moves to state 1, but nothing plays.
                    owner.player?.setMediaItem(MediaItem.fromUri(event.outputResults.outputUri))
                    owner.player?.prepare()
                    owner.player?.play()
                    owner.updateUi(1)
                }
            }
        }
    }
}
