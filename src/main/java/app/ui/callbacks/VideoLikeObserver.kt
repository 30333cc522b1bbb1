/*
 * Applies an updated like state to the video detail page. The new DynamicData is posted on the
 * refresh_main_like bus channel. Its likesCount is copied onto the item at the activity's current
 * position and shown in that row's contentText. The like flag is then toggled together with the
 * shared likeView Lottie animation. When the row view is not found, only the model changes.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import app.binding.RefreshListBinding as VideoDetailBinding
import com.airbnb.lottie.LottieAnimationView
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.R
import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity
import app.common.AppUtils2

class VideoLikeObserver(private val videoDetailActivity: VideoDetailActivity) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        val data = value as DynamicData
        // broadcast the updated like state to other pages
        app.livebus.LiveDataBus.get().channel("refresh_main_like").postValue(data)
        val firstData = app.util.ListUtils.getOrNull(videoDetailActivity.position,videoDetailActivity.mVideoDetailAdapter.items) as DynamicData?
        var likeCount: TextView? =
            (videoDetailActivity.mViewBinding as VideoDetailBinding).recyclerView.layoutManager?.findViewByPosition(
                videoDetailActivity.position)?.findViewById(R.id.contentText)
        // Nothing below runs when no item is found at position.
        firstData?.run {
            likesCount = data.likesCount
            likeCount?.text = AppUtils2.formatCount(likesCount)
            // Going from liked to unliked is immediate: the flag flips and the animation resets to
            // frame 0. Going from unliked to liked sets like to true only inside the block given
            // to bindLottieAnimation, and that block also hides likeView.
            if (like) {
                like = false
                (videoDetailActivity.likeView as LottieAnimationView).progress = 0F
            } else {
                AppUtils2.bindLottieAnimation(
                    videoDetailActivity.likeView as LottieAnimationView,
                    LikeAnimationCallback
                ){
                    videoDetailActivity.likeView.clearAnimation()
                    videoDetailActivity.likeView.visibility = View.GONE
                    like = true
                }
            }
        }
        return Unit
    }

}
