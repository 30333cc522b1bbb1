/*
 * Routes child clicks in the comment list by action. Action 0 opens the author's profile, and 1
 * opens the input for a level-one reply. Action 2 records the item and view, then passes the item
 * to onReplyClicked. Action 3 requests the next page of replies, and any other value collapses the
 * replies. Every branch looks up the item with ListUtils.getOrNull and does nothing when it is
 * null. All branches except 0 store position in fragment.parentPosition, which
 * EditorActionListener reads to find the parent comment when replyMode is 1.
 */
package app.dynamic

import com.chad.library.adapter4.BaseQuickAdapter
import android.view.View
import com.yang.lib_common.data.DynamicMessageData
import app.common.AppUtils2
import app.util.ListUtils

/**
 * 评论项子控件点击监听
 */
class CommentItemListener(val fragment: DynamicCommentFragment, val action: Int) : BaseQuickAdapter.OnItemChildClickListener<DynamicMessageData> {
    override fun onItemClick(adapter: BaseQuickAdapter<DynamicMessageData, *>, view: View, position: Int) {
        when (action) {

            0 -> {
                // 打开用户信息页
                val item = ListUtils.getOrNull(position, fragment.mDynamicMessageAdapter.items) as DynamicMessageData?
                item?.let {
                    AppUtils2.route("/module_mine/activity/UserInfoActivity").withString("userId", it.userId)
                        .navigation()
                }
            }

            1 -> {
                // 二级回复：显示输入框
                val item = ListUtils.getOrNull(position, fragment.mDynamicMessageAdapter.items) as DynamicMessageData?
                if (item != null) {
                    // replyMode 1 tells EditorActionListener to reply to the list item at
                    // parentPosition.
                    fragment.replyMode = 1
                    fragment.parentPosition = position
                    fragment.showReplyDialog(false)
                    view.postDelayed(androidx.camera.core.impl.utils.TaskDispatchRunnable(view, fragment, 18), 200L)
                }
            }

            2 -> {
                // 记录点击位置并回调
                val item = ListUtils.getOrNull(position, fragment.mDynamicMessageAdapter.items) as DynamicMessageData?
                item?.let {
                    fragment.likeMode = 0
                    fragment.parentPosition = position
                    fragment.likeAnimationView = view
                    fragment.onReplyClicked.invoke(it)
                }
            }

            3 -> {
                // 加载下一页回复
                val item = ListUtils.getOrNull(position, fragment.mDynamicMessageAdapter.items) as DynamicMessageData?
                item?.let {
                    fragment.parentPosition = position
                    // isLoading blocks repeat taps while a page request is pending, so itemPageNum
                    // does not skip ahead. Example: itemPageNum 0 becomes 1, and onShowReply(1,
                    // id) is sent once.
                    if (!it.isLoading) {

                        it.itemPageNum++
                        fragment.onShowReply.invoke(it.itemPageNum, it.id)

                        it.isExpand = true
                        it.isLoading = true
                        fragment.mDynamicMessageAdapter.notifyItemChanged(position, false)
                    }
                }
            }

            else -> {
                // 收起回复
                val item = ListUtils.getOrNull(position, fragment.mDynamicMessageAdapter.items) as DynamicMessageData?
                item?.let {
                    fragment.parentPosition = position
                    // After itemPageNum is reset to 0, the next load-more tap requests page 1
                    // again. replies is cleared only when it is a MutableList.
                    it.itemPageNum = 0
                    (it.replies as? MutableList)?.clear()
                    it.isExpand = false
                    fragment.mDynamicMessageAdapter.notifyItemChanged(position, false)
                }
            }
        }
    }
}
