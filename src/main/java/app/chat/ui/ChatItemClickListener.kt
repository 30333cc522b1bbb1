package app.chat.ui

import android.view.View
import app.common.AppUtils2
import com.chad.library.adapter4.BaseQuickAdapter
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_message.ui.activity.ChatActivity

/**
 * 聊天页头像点击：0 对方头像，1 自己的头像，打开该用户的主页
 */
class ChatItemClickListener(
    val activity: ChatActivity,
    val type: Int
) : BaseQuickAdapter.OnItemChildClickListener<Any> {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        val userId = if (type == 0) activity.receiveUserId else UserInfoHold.userId
        AppUtils2.buildRoute("/module_mine/activity/UserInfoActivity")
            .withString("userId", userId)
            .navigation()
    }
}
