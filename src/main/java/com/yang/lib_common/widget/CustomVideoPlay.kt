package com.yang.lib_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import app.adapter.ActionLambda
import app.common.ImageLoader
import app.ui.binding.VideoPlayerBinding
import app.ui.listeners.VideoSeekListener
import app.ui.listeners.ViewGestureListener
import app.ui.listeners.ZoomScaleListener

/**
 * Video view of the post screens: a media3 PlayerView with cover, seek bar and time labels.
 * A single tap calls [onClick], a double tap [doubleClick] (with a heart), a pinch scales the
 * picture between [minScale] and [maxScale], and dragging the seek bar calls [onSeek] with the
 * position in milliseconds. The player itself is attached by VideoPlayerController.
 */
class CustomVideoPlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField val TAG = "CustomVideoPlay"

    /**
     * Built on first read, which happens at the latest in the init block's seek-bar call.
     */
    val mBinding: VideoPlayerBinding by lazy { ActionLambda(context, this, 6).invoke() as VideoPlayerBinding }

    val playerView: PlayerView
        get() = mBinding.playerView

    var doubleClick: () -> Unit = {}
        private set
    var onClick: () -> Unit = {}
    var onSeek: (Long) -> Unit = {}

    /** Scale changes smaller than this are ignored. */
    val scaleThreshold = 0.01f
    var playbackSpeed = 1f
    val minScale = 1f
    val maxScale = 3f

    private val gestureDetector = GestureDetector(context, ViewGestureListener(this, 0))
    private val scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))

    init {
        mBinding.seekBar.setOnSeekBarChangeListener(VideoSeekListener(this, 0))
    }

    /**
     * The doubleClick property has a private setter, so callers outside set it through this
     * function.
     */
    fun setDoubleClick(listener: () -> Unit) {
        doubleClick = listener
    }

    fun setCover(url: String?) {
        ImageLoader.loadImage(context, url, mBinding.coverImage)
    }

    fun loadCover(url: String?) = setCover(url)

    /**
     * Any event with two or more pointers is taken from the children, so a pinch that starts over
     * a child still reaches onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Taps and pinches on the picture are handled here; the seek bar keeps its own touches.
        return ev.pointerCount > 1 || super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event. The scale detector sees it first.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Always true, so the view keeps getting the MOVE and UP events after DOWN. Without them
        // neither taps nor pinches would be detected.
        return true
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
