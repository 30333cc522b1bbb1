/*
 * Turns pinch gestures on a video player into a zoom of its player view, multiplying a stored
 * factor by each step's scale and clamping it between the player's min and max.
 */
package app.ui.listeners

import android.util.Log
import android.view.ScaleGestureDetector
import com.yang.lib_common.widget.CustomVideoPlay
import kotlin.math.abs

class ZoomScaleListener(
    private val play: CustomVideoPlay,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        Log.i(play.TAG, "onScale: $scaleFactor")
        val mScaleThreshold = play.scaleThreshold
        // 处理倍数变化
        if (abs(scaleFactor - 1f) < mScaleThreshold) {
            return false
        }
        // For example, a stored 1.2 times a step of 1.1 gives 1.32, which is then clamped.
        play.playbackSpeed *= scaleFactor  // 累积缩放因子
        play.playbackSpeed = play.playbackSpeed.coerceIn(play.minScale, play.maxScale)

        // 更新 videoView 的变换
        play.mBinding.playerView.apply {
            scaleX = play.playbackSpeed
            scaleY = play.playbackSpeed
        }

        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // 缩放结束
    }
}
