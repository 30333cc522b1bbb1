/*
 * Dispatches clicks on child views of comment rows in a dynamic detail screen by a fixed type:
 * like, open the author's profile, start a reply, load more replies, or collapse the replies. Each
 * branch looks up the row with getOrNull, so an out-of-range position does nothing. Positions and
 * the tapped view are recorded on activity fields rather than passed to the view model.
 */
package app.ui.callbacks

import app.common.AppUtils2
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.HomeBinding
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.yang.module_main.viewmodel.MainViewModel
import kotlinx.coroutines.launch

class DynamicMessageClickListener(
    private val activity: DynamicDetailActivity,
    private val type: Int
) : BaseQuickAdapter.OnItemChildClickListener<DynamicMessageData> {
    override fun onItemClick(
        adapter: BaseQuickAdapter<DynamicMessageData, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                val dynamicData = activity.mDynamicMessageAdapter.items.getOrNull(position)
                dynamicData?.let {
                    // Type 0 asks for the opposite of the row's current like state; the row itself
                    // is not changed here.
                    activity.mPendingPosition = 0
                    activity.mSelectedItemPosition = position
                    activity.mHeaderView = view
                    (activity.mViewModel as MainViewModel).dynamicCommonLike(
                        it.dynamicId,
                        it.id,
                        !it.like
                    )
                }
            }
            1 -> {
                val data = activity.mDynamicMessageAdapter.items.getOrNull(position)
                data?.let {
                    AppUtils2.buildRoute("/module_mine/activity/UserInfoActivity")
                        .withString("userId", it.userId)
                        .navigation()
                }
            }
            2 -> {
                val item = activity.mDynamicMessageAdapter.items.getOrNull(position)
                if (item != null) {
                    // Type 2 opens the keyboard on the search input, collapses the app bar, then
                    // launches ScrollPositionCoroutine in the activity's lifecycle scope with the
                    // tapped view.
                    activity.mReportPosition = 1
                    activity.mSelectedItemPosition = position
                    (activity.mViewBinding as HomeBinding).let {
                        AppUtils2.toggleSoftInput(it.searchInput, activity, true)
                        it.appBar.setExpanded(false)
                        activity.lifecycleScope.launch {
                            ScrollPositionCoroutine(activity, view)
                        }
                    }
                }
            }
            3 -> {
                val item = activity.mDynamicMessageAdapter.items.getOrNull(position)
                item?.let {
                    activity.mSelectedItemPosition = position
                    // While isLoading is set, repeated taps send no second query for the same row.
                    // This listener only sets the flag and never clears it.
                    if (!it.isLoading) {
                        // The page number goes up before the query is sent, so a row at page 0
                        // asks for page 1.
                        it.itemPageNum++
                        (activity.mViewModel as MainViewModel).queryDynamicItemComment(
                            it.id,
                            it.itemPageNum
                        )
                        it.isExpand = true
                        it.isLoading = true
                        activity.mDynamicMessageAdapter.notifyItemChanged(position, false)
                    }
                }
            }
            else -> {
                val item = activity.mDynamicMessageAdapter.items.getOrNull(position)
                item?.let { dynamicMessageData ->
                    activity.mSelectedItemPosition = position

                    // Collapsing resets paging to 0 and empties replies only when the list is
                    // mutable, so the next load-more asks for page 1 again.
                    dynamicMessageData.itemPageNum = 0
                    (dynamicMessageData.replies as? MutableList)?.clear()
                    dynamicMessageData.isExpand = false
                    activity.mDynamicMessageAdapter.notifyItemChanged(position, false)
                }
            }
        }
    }
}
