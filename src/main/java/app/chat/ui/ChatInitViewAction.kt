/*
 * Supplies two callbacks to ChatActivity, chosen by kind. Kind 0 fills a permission dialog's text
 * and wires its buttons; any other kind reacts to the soft keyboard opening or closing. The
 * keyboard branch hides or restores layouts, scrolls the chat to the bottom and stores the
 * keyboard state in isSending, which ChatPanelToggleCoroutine reads to decide whether to wait
 * before showing the panel.
 */
package app.chat.ui

import android.util.Log
import android.view.View
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import app.ui.binding.ButtonBarBinding
import com.yang.module_message.ui.activity.ChatActivity

class ChatInitViewAction(
    private val activity: ChatActivity,
    private val kind: Int
) : (Any, Any) -> Unit {
    override fun invoke(first: Any, second: Any) {
        when (kind) {
            0 -> {
                val dialog = first as ChatDialogFragment
                val bar = second as ButtonBarBinding
                bar.subtitleText.text = "申请权限"
                bar.titleText.text = AppUtils2.buildPermissionMessage(true)
                bar.primaryButton.text = "取消"
                bar.secondaryButton.text = "去授权"
                bar.primaryButton.setOnClickListener(DialogDismissListener(dialog, 0))
                // Cancel only dismisses the dialog; the other button goes through ChatClickHandler
                // kind 0, which launches the chat permission request and then dismisses.
                bar.secondaryButton.setOnClickListener(ChatClickHandler(activity, dialog, 0))
            }
            else -> {
                // Soft keyboard visibility changed; second is its height in pixels
                val isShow = first as Boolean
                val height = (second as Number).toInt()
                if (isShow) {
                    activity.mViewBinding.emptyLayout.visibility = View.GONE
                    activity.mViewBinding.footerLayout.visibility = View.GONE
                    ChatActivity.scrollToBottom(activity)
                } else if (activity.isRefreshing) {
                    activity.mViewBinding.emptyLayout.visibility = View.VISIBLE
                    ChatActivity.scrollToBottom(activity)
                }
                activity.isSending = isShow
                val density = activity.resources.displayMetrics.density
                // Logs the height in pixels and in dp rounded to the nearest whole number; for
                // example, 840 px at density 3.0 gives 840 / 3 + 0.5 = 280.5, logged as 280.
                Log.i(activity.TAG, "initView: $height  ${(height / density + 0.5f).toInt()}")
            }
        }
    }
}
