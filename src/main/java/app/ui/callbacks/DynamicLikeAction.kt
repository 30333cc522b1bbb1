/*
 * Marks a dynamic message as liked and shows the detail header's Lottie animation at its last
 * frame; both modes do the same.
 */
package app.ui.callbacks

import com.airbnb.lottie.LottieAnimationView
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.ui.activity.DynamicDetailActivity

class DynamicLikeAction(
    val data: DynamicMessageData,
    val activity: DynamicDetailActivity,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // A progress of 1F shows the finished frame without playing the animation.
                data.like = true
                (activity.mHeaderView as LottieAnimationView).progress = 1F
            }
            else -> {
                data.like = true
                (activity.mHeaderView as LottieAnimationView).progress = 1F
            }
        }
    }

}
