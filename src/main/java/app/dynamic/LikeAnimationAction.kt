/*
 * Marks a message as liked and moves the holder's Lottie like animation to its final frame.
 */
package app.dynamic

import com.airbnb.lottie.LottieAnimationView
import com.yang.lib_common.data.DynamicMessageData

class LikeAnimationAction(val item: DynamicMessageData, val holder: DynamicCommentFragment, val mode: Int) :
    Function0<Unit> {
    override fun invoke() {
        // Both branches do the same thing, so mode does not change the result.
        when (mode) {
            0 -> {
                item.like = true
                (holder.likeAnimationView as LottieAnimationView).progress = 1F
            }

            else -> {
                item.like = true
                (holder.likeAnimationView as LottieAnimationView).progress = 1F
            }
        }
    }
}
