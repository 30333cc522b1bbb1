/*
 * Applies a like update to the matching video item: it finds the adapter position whose item id
 * equals the update's id, copies likesCount and like into that stored item, then refreshes the
 * count text and the Lottie icon of that row if it is currently laid out.
 */
package app.ui.callbacks

import android.widget.TextView
import app.common.AppUtils2
import com.airbnb.lottie.LottieAnimationView
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.R
import com.yang.module_main.ui.activity.VideoDetailBActivity
import kotlin.jvm.internal.Lambda

class LikeStateUpdater(
    val activity: VideoDetailBActivity,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any argument that is not a DynamicData is ignored.
        if (p1 !is DynamicData) return
        val updateData = p1
        // Linear scan over every adapter position; index is the first match, or null when no item
        // has that id, in which case nothing happens.
        val index = (0 until activity.mVideoDetailAdapter.itemCount).find {
            (activity.mVideoDetailAdapter.peek(it) as DynamicData?)?.id == updateData.id
        }

        // 找到后更新数据
        index?.let { pos ->
            (activity.mVideoDetailAdapter.peek(pos) as DynamicData?)?.apply {
                // The item held by the adapter is changed in place, so a later rebind of this row
                // also shows the new values.
                likesCount = updateData.likesCount
                like = updateData.like
            }

            // 只刷新当前可见的item
            val layoutManager =
                activity.mViewBinding.list.layoutManager
            val currentView =
                layoutManager?.findViewByPosition(pos)
            val count: TextView? = currentView?.findViewById(2131362654)
            val likeIcon: TextView? = currentView?.findViewById(2131362654)
            val icon: LottieAnimationView? = currentView?.findViewById(2131362223)
            count?.text =
                AppUtils2.formatCount(updateData.likesCount)
            likeIcon?.text =
                AppUtils2.formatCount(updateData.likesCount)
            // Jumps the animation straight to its last frame when liked and its first frame when
            // not, without playing it.
            icon?.progress = if (updateData.like) 1f else 0f
        }
    }
}
