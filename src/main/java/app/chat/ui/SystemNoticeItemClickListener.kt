/*
 * Handles child-view clicks in the system notice chat list. The type fixed at construction decides
 * the action: 0 opens the sender's user info page, and any other value opens an image preview.
 * Both branches look up the clicked ChatData by position in the activity's chat adapter items and
 * do nothing when that lookup returns null.
 */
package app.chat.ui

import com.chad.library.adapter4.BaseQuickAdapter
import android.view.View
import com.yang.lib_common.data.ChatData
import com.yang.module_message.ui.activity.SystemNoticeActivity
import app.mediapreview.ImagePreviewDialog
import app.common.AppUtils2
import app.util.ListUtils

/**
 * 描述：系统通知聊天详情界面的列表点击监听
 * */
class SystemNoticeItemClickListener(
    val activity: SystemNoticeActivity,
    val type: Int  // 0 用户头像 其他 图片预览
) : BaseQuickAdapter.OnItemChildClickListener<Any> {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (type) {
            0 -> {  // 用户头像
                val data =
                    ListUtils.getOrNull(position, activity.mChatAdapter.items) as ChatData?
                data?.let {
                    // Navigates by route path, passing the sender's id as the userId extra.
                    AppUtils2.build("/module_mine/activity/UserInfoActivity")
                        .withString("userId", data.sendUserId)
                        .navigation()
                }
            }

            else -> {   // 图片预览
                val data =
                    ListUtils.getOrNull(position, activity.mChatAdapter.items) as ChatData?
                data?.let {
                    val imageDatas = ArrayList<String>()
                    // The preview list holds only this message's fileUrl, so start index 0 below
                    // shows that image.
                    imageDatas.add(data.fileUrl)
                    ImagePreviewDialog(imageDatas, 0)
                        .showSafely(activity.supportFragmentManager)
                }
            }

        }

    }

}
