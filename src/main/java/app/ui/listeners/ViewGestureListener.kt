/*
 * Routes gesture callbacks to one of three targets by type: 0 is a video player, and 1 and 2 are
 * list item holders from two different packages. For the player, a confirmed single tap runs its
 * click callback, and a double tap runs its double-click callback and floats a fading icon at the
 * touch point. For the item holders, a long press goes to their long-click listener and a fling is
 * reported as unhandled. Every other case falls back to the default gesture handling.
 */
package app.ui.listeners

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.yang.lib_common.R
import com.yang.lib_common.widget.CustomVideoPlay
import kotlin.random.Random
import recommend.ItemHolder

class ViewGestureListener(
    private val target: Any,
    private val type: Int,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val play = target as CustomVideoPlay
                Log.i(play.TAG, "onDoubleTap: ${motionEvent.x} ${motionEvent.y}  ${motionEvent.rawX}  ${motionEvent.rawY}")
                play.doubleClick.invoke()
                // 点赞的位置
                val currentX = motionEvent.rawX
                // rawX and rawY are screen coordinates, not view-relative ones, and are used
                // directly as positions inside rootLayout.
                val currentY = motionEvent.rawY


                val heartView = ImageView(play.context).apply {
                    setImageResource(R.drawable.star_save_true)
                    layoutParams = FrameLayout.LayoutParams(200, 200)
                    // Subtracting half the 200px size centres the icon on the touch point; a tap
                    // at (500, 800) puts its top-left corner at (400, 700).
                    x = currentX - 100
                    y = currentY - 100
                }
                play.mBinding.rootLayout.addView(heartView)
                // Over 500ms the icon grows to 1.5x, tilts 30 degrees one way or the other at
                // random and fades out, then removes itself from the layout, so repeated taps do
                // not leave views behind.
                heartView.animate()
                    .scaleX(1.5f).scaleY(1.5f)
                    .rotation(if (Random.nextBoolean()) 30f else -30f)
                    .alpha(0f)
                    .setDuration(500)
                    .withEndAction { play.mBinding.rootLayout.removeView(heartView) }
                    .start()
                return true
            }
        }
        return super.onDoubleTap(motionEvent)
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val play = target as CustomVideoPlay
                Log.i(play.TAG, "onDoubleTapEvent: ")
            }
        }
        return super.onDoubleTapEvent(motionEvent)
    }

    override fun onLongPress(motionEvent: MotionEvent) {
        when (type) {
            1 -> {
                val recommendAdapter = target as ItemHolder
                recommendAdapter.longClickListener?.onLongClick(recommendAdapter.itemView)
            }

            2 -> {
                val recommendAdapter = target as app.ui.adapter.ItemHolder
                recommendAdapter.longClickListener?.onLongClick(recommendAdapter.itemView)

            }

            else -> super.onLongPress(motionEvent)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when (type) {
            1 -> {
                // The cast only checks the target's type; returning false leaves the fling
                // unconsumed.
                target as ItemHolder
                return false
            }

            2 -> {
                target as app.ui.adapter.ItemHolder
                return false
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val play = target as CustomVideoPlay
                play.onClick.invoke()
                Log.i(play.TAG, "onSingleTapConfirmed: ")
                return true
            }
        }
        return super.onSingleTapConfirmed(motionEvent)
    }
}
