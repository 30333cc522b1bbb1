package app.videoplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.chat.ui.VideoPlayCallback
import com.yang.lib_common.widget.CustomVideoPlay
import kotlinx.coroutines.Job

/**
 * One ExoPlayer shared by the video views of a screen: [play] moves it to the given view and url.
 * Reads go through the shared video cache (VideoCacheHolder) when it exists, so preloaded parts
 * start at once.
 */
class VideoPlayerController {

    /**
     * Made on the first play and reused for every later view until releasePlayer.
     */
    @JvmField
    var player: ExoPlayer? = null

    /** The progress job started by PlayerStateListener while playing. */
    @JvmField
    var pendingRequest: Job? = null

    /** Holds the view the player currently draws into. */
    @JvmField
    var statusListener: StatusListener? = null

    fun play(videoPlayer: CustomVideoPlay, url: String) {
        // The cache is chosen only when the player is built, so a cache set up later is not used
        // by this player.
        val exoPlayer = player ?: createPlayer(videoPlayer).also { player = it }
        // Detach from the previous view so only one surface shows the video.
        val previous = statusListener as VideoPlayCallback?
        if (previous != null && previous.target !== videoPlayer) {
            (previous.target as CustomVideoPlay).playerView.player = null
        }
        // Recorded before the view gets the player, so the progress job moves this view's seek bar
        // from now on.
        statusListener = VideoPlayCallback(videoPlayer)
        videoPlayer.playerView.player = exoPlayer
        videoPlayer.onSeek = { exoPlayer.seekTo(it) }
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        // Loops the single item, so playback never ends by itself.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        // prepare runs on every call because setMediaItem replaces what was loaded.
        exoPlayer.prepare()
        exoPlayer.play()
    }

    /**
     * Same as play.
     */
    fun playVideo(videoPlayer: CustomVideoPlay, url: String) = play(videoPlayer, url)

    fun pausePlayback() {
        player?.pause()
    }

    fun releasePlayer() {
        // Cancelled first, because the job reads the player and the view, which are both cleared
        // below.
        pendingRequest?.cancel(null)
        pendingRequest = null
        val callback = statusListener as VideoPlayCallback?
        if (callback != null) {
            (callback.target as CustomVideoPlay).playerView.player = null
        }
        statusListener = null
        // After this, the next play builds a new player and picks up the cache as it then stands.
        player?.release()
        player = null
    }

    private fun createPlayer(videoPlayer: CustomVideoPlay): ExoPlayer {
        // Application context, so the player holds no reference to the screen's activity.
        val context = videoPlayer.context.applicationContext
        val upstream = DefaultDataSource.Factory(context)
        val cache = VideoCacheHolder.cache
        // Without a cache, every read goes straight to the upstream source.
        val dataSourceFactory = if (cache != null) {
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream)
        } else {
            upstream
        }
        val exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
        // The listener starts and cancels the progress job as the playback state changes.
        exoPlayer.addListener(PlayerStateListener(this, exoPlayer))
        return exoPlayer
    }
}
