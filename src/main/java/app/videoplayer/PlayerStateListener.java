/*
 * Reacts to ExoPlayer callbacks on behalf of a VideoPlayerController. While the player is playing,
 * it keeps a progress-update coroutine running on the main dispatcher, and it cancels that
 * coroutine when playback stops. When the player becomes ready, it passes the duration to the view
 * through the controller's status listener. Both the start and stop paths share the controller's
 * pendingRequest field.
 */
package app.videoplayer;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.chat.ui.VideoPlayCallback;


import app.common.AppUtils2;

import com.yang.lib_common.widget.CustomVideoPlay;

import app.coroutine.CoroutineLauncher;
import coroutine.DispatcherHolder;
import kotlinx.coroutines.Job;

// PlayerStateListener.java - Listens to player state changes
public final class PlayerStateListener implements Player.Listener {
    public final VideoPlayerController controller;
    public final ExoPlayer player;

    public PlayerStateListener(VideoPlayerController controller, ExoPlayer player) {
        this.controller = controller;
        this.player = player;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            VideoPlayerController videoPlayerController = this.controller;
            Job pendingRequest = videoPlayerController.pendingRequest;
            // The old job is cancelled before a new one is stored, so repeated play events do not
            // stack update loops.
            if (pendingRequest != null) {
                pendingRequest.cancel(null);
            }
            kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
            videoPlayerController.pendingRequest = CoroutineLauncher.launch(CoroutineLauncher.getScope(kotlinx.coroutines.Dispatchers.getMain()), null, 0, new ProgressUpdateJob(videoPlayerController, null), 3);
            return;
        }
        // On pause or stop, the job is cancelled but the field still holds the cancelled job.
        Job currentRequest = this.controller.pendingRequest;
        if (currentRequest != null) {
            currentRequest.cancel(null);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // The values 2, 3 and 4 are Player's buffering, ready and ended states; only the ready
        // state changes the view.
        if (playbackState != 2) {
            if (playbackState != 3) {
                if (playbackState == 4) {
                    StatusListener statusListener = this.controller.statusListener;
                }
            } else if (this.controller.statusListener != null) {
                // getDuration is in milliseconds, so 95500 becomes 95 seconds. Both the bar
                // maximum and the text use whole seconds.
                int duration = ((int) this.player.getDuration()) / 1000;
                // The listener must be a VideoPlayCallback whose target is a CustomVideoPlay, or
                // these casts throw.
                VideoPlayCallback callback = (VideoPlayCallback) this.controller.statusListener;
                ((CustomVideoPlay) callback.target).getMBinding().progressBar.setMax(duration);
                ((CustomVideoPlay) callback.target).getMBinding().durationText.setText("/" + AppUtils2.formatDuration(duration));
                ((CustomVideoPlay) callback.target).getMBinding().loadingView.setVisibility(8);
            }
        } else if (this.controller.statusListener != null) {
        }
    }
}
