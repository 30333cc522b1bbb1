/*
 * Handles a click on a comment row of the dynamic detail screen. It copies the row's positions,
 * data and view into fields of the host activity, then either sends a like toggle or enters reply
 * mode. CommentLoadCallback later reads mReportPosition, mSelectedItemPosition and
 * mEditingPosition from there to place a new reply.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.AppUtils2
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.ui.activity.DynamicDetailActivity
import kotlinx.coroutines.launch

/**
 * 动态详情页评论条目的点击回调
 *
 *   - action 为 0：记录点击位置后发起点赞 / 取消点赞请求；
 *   - 其余：进入二级回复模式，折叠头部并弹出输入框。
 *
 * @param activity 持有所有 mXxx 状态的宿主 Activity
 * @param action   点击类型
 */
class DynamicActionHandler(
    private val activity: DynamicDetailActivity,
    private val action: Int
) : (Int, Int, DynamicMessageData, View) -> Unit {

    override fun invoke(selectedPosition: Int, editingPosition: Int, data: DynamicMessageData, view: View) {
        when (action) {
            0 -> {
                activity.mPendingPosition = 1
                activity.mHeaderView = view
                activity.mSelectedItemPosition = selectedPosition
                activity.mEditingPosition = editingPosition
                activity.mDynamicMessageData = data
                // The request asks for the opposite of data.like, so a comment that is already
                // liked gets unliked.
                activity.mViewModel.dynamicCommonLike(data.dynamicId, data.id, !data.like)
            }
            else -> {
                // Mode 2 makes CommentLoadCallback insert the new reply at mEditingPosition + 1 in
                // the child list.
                activity.mReportPosition = 2
                activity.mDynamicMessageData = data
                activity.mSelectedItemPosition = selectedPosition
                activity.mEditingPosition = editingPosition
                // 折叠顶部头部区域
                activity.mViewBinding.appBar.setExpanded(false)
                // 启动滚动协程
                activity.lifecycleScope.launch { ScrollPositionCoroutine(activity, view) }
                AppUtils2.toggleSoftInput(activity.mViewBinding.searchInput, activity, true)
            }
        }
    }
}
