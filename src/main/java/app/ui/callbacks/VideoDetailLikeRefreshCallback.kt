/*
 * Applies a like result to the current item of the video detail list. It posts the DynamicData to
 * the refresh_main_like bus, copies its likesCount onto the adapter item at activity.position and
 * shows the formatted count in the visible row. It then either clears the like and resets the
 * Lottie animation or starts the animation.
 */
package app.ui.callbacks

import android.widget.TextView
import app.adapter.ActionLambda
import app.common.AppUtils2
import com.airbnb.lottie.LottieAnimationView
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.R
import com.yang.module_main.ui.activity.VideoDetailBActivity

class VideoDetailLikeRefreshCallback(
    private val activity: VideoDetailBActivity
) : Function1<DynamicData, Unit> {

    override fun invoke(like: DynamicData) {
        app.livebus.LiveDataBus.get().with<DynamicData>("refresh_main_like").postValue(like)

        // When no item is found at activity.position, the bus post is the only effect.
        val item =
            activity.mVideoDetailAdapter.peek(activity.position) as DynamicData?
        val layout = activity.mViewBinding.list.layoutManager
        val view = layout?.findViewByPosition(activity.position)
        val likeCountText = view?.findViewById<TextView>(2131362654)

        if (item != null) {
            // Copy the new like count onto the visible item
            val likesCount = like.likesCount
            item.likesCount = likesCount

            val count = AppUtils2.formatCount(item.likesCount)
            likeCountText?.text = count

            if (item.like) {
                item.like = false
                (activity.likeView as LottieAnimationView).progress = 0f
            } else {
                AppUtils2.bindLottieAnimation(
                    activity.likeView as LottieAnimationView,
                    lorveBex.EmptyUnitAction,
                    ActionLambda(item, activity, 9)
                )
            }
        }
    }

}
