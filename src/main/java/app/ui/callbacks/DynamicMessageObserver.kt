/*
 * Applies a like-count update, passed in as a DynamicMessageData, to the item the detail screen
 * last acted on. mPendingPosition picks the list: 0 means the outer adapter indexed by
 * mSelectedItemPosition, and any other value means the child RecyclerView inside that outer row,
 * indexed by mEditingPosition. The count is copied into both the model and the visible row's
 * TextView. The header Lottie view is then either reset or played with a DynamicLikeAction.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils2
import app.dynamic.DialogCallback as LikeAnimationCallbacks
import app.util.ListUtils
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.BaseQuickAdapter
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.ui.activity.DynamicDetailActivity

class DynamicMessageObserver(private val activity: DynamicDetailActivity) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // Any other argument type throws ClassCastException here, before any state is touched.
        val data = p1 as DynamicMessageData
        if (activity.mPendingPosition == 0) {
            // 外层列表中的动态
            val item = ListUtils.getOrNull(activity.mSelectedItemPosition, activity.mDynamicMessageAdapter.items)
            // When getOrNull finds no item, nothing is changed.
            if (item != null) {
                item.likesCount = data.likesCount
                val itemView: View? = activity.mDynamicMessageAdapter.recyclerView.layoutManager
                    ?.findViewByPosition(activity.mSelectedItemPosition)
                // findViewByPosition gives null for a row that is not laid out, so the model still
                // changes but no text does.
                val countText = itemView?.findViewById<TextView>(2131362673)
                countText?.text = AppUtils2.formatCount(data.likesCount)
                // An item already liked is flipped to unliked, and the animation snaps to its
                // first frame without playing.
                if (item.like) {
                    item.like = false
                    (activity.mHeaderView as LottieAnimationView).progress = 0f
                } else {
                    AppUtils2.playLottie(
                        activity.mHeaderView as LottieAnimationView,
                        LikeAnimationCallbacks.RETRY,
                        DynamicLikeAction(item, activity, 0)
                    )
                }
            }
        } else {
            // 嵌套列表中的消息
            val childAdapter = activity.mDynamicMessageAdapter.recyclerView.layoutManager?.findViewByPosition(activity.mSelectedItemPosition)
                ?.findViewById<RecyclerView>(2131361939)?.adapter as BaseQuickAdapter<DynamicMessageData, *>? ?: return Unit
            // The child list is found through the row's view at the comment's adapter position.
            val item = ListUtils.getOrNull(activity.mEditingPosition, childAdapter.items)
            // Reached only when the outer row, its child RecyclerView and that adapter all exist;
            // otherwise the function has already returned Unit.
            if (item != null) {
                item.likesCount = data.likesCount
                val itemView: View? = childAdapter.recyclerView.layoutManager
                    ?.findViewByPosition(activity.mEditingPosition)
                val countText = itemView?.findViewById<TextView>(2131362673)
                countText?.text = AppUtils2.formatCount(data.likesCount)
                if (item.like) {
                    item.like = false
                    (activity.mHeaderView as LottieAnimationView).progress = 0f
                } else {
                    // Same as the outer case except for the CANCEL constant and the trailing 1
                    // passed to DynamicLikeAction.
                    AppUtils2.playLottie(
                        activity.mHeaderView as LottieAnimationView,
                        LikeAnimationCallbacks.CANCEL,
                        DynamicLikeAction(item, activity, 1)
                    )
                }
            }
        }
        return Unit
    }
}
