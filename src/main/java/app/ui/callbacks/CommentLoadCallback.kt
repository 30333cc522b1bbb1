package app.ui.callbacks

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChildMessageAdapter
import app.common.AppUtils2
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.R
import com.yang.module_main.ui.activity.DynamicDetailActivity

/**
 * 新评论/回复的视图刷新回调
 *
 * 接收新的 [DynamicMessageData]，先确保 replies 非空，再更新标题计数，最后按当前回复模式
 * （一级评论 / 二级回复）把新数据插入 RecyclerView 的正确位置。
 *
 * 位置逻辑：
 *   - 模式 0：在一级评论列表首位插入 index=0。
 *   - 模式 1：在当前一级评论对应的二级列表 index=0 插入。
 *   - 模式 2：在二级列表 mEditingPosition + 1 处插入（紧邻被回复条目的下一条）。
 *
 * @param activity 持有所有 mXxx 状态和 mDynamicMessageAdapter 的宿主 Activity
 */
class CommentLoadCallback(
    private val activity: DynamicDetailActivity
) : (DynamicMessageData) -> Unit {

    /**
     * @param data 新留言 / 回复对象
     */
    override fun invoke(data: DynamicMessageData) {
        // replies 为空时建空 list
        if (data.replies.isNullOrEmpty()) {
            // A null or empty replies list is replaced with a fresh ArrayList, so later code can
            // add child replies without a null check.
            data.replies = ArrayList()
        }

        // 顶部 "X 条评论" 计数文本加 1
        activity.mLastScrollY++
        activity.mViewBinding.countText.text = "${AppUtils2.formatCount(activity.mLastScrollY)}条评论"

        // 按回复模式把新数据插入正确位置
        when (activity.mReportPosition) {
            // 一级评论：直接插到列表最前
            0 -> {
                // Mode 0 inserts at index 0, so the newest top-level comment always appears first.
                activity.mDynamicMessageAdapter.add(0, data)
            }
            // 插到当前一级评论对应的二级列表首位
            1 -> {
                // The child list is found through the parent row's view, so this only works while
                // that row's container exists at mSelectedItemPosition.
                val parentContainer = activity.mDynamicMessageAdapter.recyclerView.layoutManager!!.findViewByPosition(activity.mSelectedItemPosition)
                if (parentContainer != null) {
                    (parentContainer.findViewById<RecyclerView>(R.id.rvChild)!!.adapter as ChildMessageAdapter)
                        .add(0, data)
                }
                // A comment's first reply shows its reply list, now and on a rebind.
                activity.mDynamicMessageAdapter.items[activity.mSelectedItemPosition].childCommentsCount++
                if (parentContainer != null) {
                    parentContainer.findViewById<View>(R.id.secondRow)!!.visibility = View.VISIBLE
                } else {
                    activity.mDynamicMessageAdapter.notifyItemChanged(activity.mSelectedItemPosition)
                }
            }
            // 二级回复：插在被回复条目的下一条
            2 -> {
                // Inserting at mEditingPosition + 1 places the reply right after the item being
                // answered; for example, replying to child 2 inserts at 3.
                val parentContainer = activity.mDynamicMessageAdapter.recyclerView.layoutManager!!.findViewByPosition(activity.mSelectedItemPosition)
                if (parentContainer != null) {
                    (parentContainer.findViewById<RecyclerView>(R.id.rvChild)!!.adapter as ChildMessageAdapter)
                        .add(activity.mEditingPosition + 1, data)
                }
                // a reply to a reply is one of the comment's replies too
                activity.mDynamicMessageAdapter.items[activity.mSelectedItemPosition].childCommentsCount++
                if (parentContainer == null) {
                    activity.mDynamicMessageAdapter.notifyItemChanged(activity.mSelectedItemPosition)
                }
            }
        }
    }
}
