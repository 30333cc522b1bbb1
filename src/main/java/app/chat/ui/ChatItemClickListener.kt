package app.chat.ui

import android.view.View
import app.common.AppUtils2
import com.chad.library.adapter4.BaseQuickAdapter
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_message.ui.activity.ChatActivity

/**
 * 聊天页头像点击：对方消息的头像打开对方的主页，自己消息的头像打开自己的主页
 * （与 ChatAdapter 选自己/对方的行同一规则：发送者是否是当前用户）
 */
class ChatItemClickListener(
    val activity: ChatActivity
) : BaseQuickAdapter.OnItemChildClickListener<Any> {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        // position must be in range and the item must be a ChatData, or this throws.
        val self = (adapter.items[position] as ChatData).sendUserId == UserInfoHold.userId
        // A message from anyone other than the current user opens receiveUserId, the chat partner.
        val userId = if (self) UserInfoHold.userId else activity.receiveUserId
        AppUtils2.buildRoute("/module_mine/activity/UserInfoActivity")
            .withString("userId", userId)
            .navigation()
    }
}
