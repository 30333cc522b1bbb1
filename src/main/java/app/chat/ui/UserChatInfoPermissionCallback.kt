package app.chat.ui

import androidx.activity.result.ActivityResultCallback
import app.mediapreview.ChatDialogFragment
import com.yang.module_message.ui.activity.UserChatInfoActivity

/**
 * Result of the chat info screen's storage permission request: all granted opens the media
 * picker, otherwise the "权限申请被拒绝" dialog offers the system settings.
 */
class UserChatInfoPermissionCallback(
    private val activity: UserChatInfoActivity,
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // all() is true on an empty map, so an empty result, where nothing was granted, is checked
        // for first and counts as refused.
        if (result.isNotEmpty() && result.values.all { it }) {
            activity.openMediaPicker()
        } else {
            // The earlier prompt, if any, is replaced so two dialogs never stack.
            activity.loadingDialog?.dismissAllowingStateLoss()
            val dialog = ChatDialogFragment()
            activity.loadingDialog = dialog
            dialog.bindCallback = PermissionDialogAction(activity, 1)
            dialog.showSafely(activity.supportFragmentManager)
        }
    }
}
