package app.videoplayer

import app.chat.ui.VideoPlayCallback
import com.yang.lib_common.widget.CustomVideoPlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * Runs while the controller's player plays: once a second moves the seek bar of the attached
 * CustomVideoPlay to the playback position (in seconds). PlayerStateListener cancels it when
 * playback stops.
 */
class ProgressUpdateJob(
    private val controller: VideoPlayerController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Ends the loop for good once the player is released; later playback needs a new job.
            val player = controller.player ?: return
            // Without an attached view the tick is skipped but the loop goes on. Progress is whole
            // seconds, e.g. a position of 65400 ms sets 65.
            val callback = controller.statusListener as VideoPlayCallback?
            if (callback != null) {
                (callback.target as CustomVideoPlay).mBinding.seekBar.progress = (player.currentPosition / 1000).toInt()
            }
            // delay throws when the job is cancelled, so cancelling also ends the loop here.
            delay(1000)
        }
    }
}
