/*
 * Handles the two buttons of a permission dialog. Kind 0 launches the permission request, any
 * other kind opens the app's system settings, and both then dismiss the dialog.
 */
package app.chat.ui

import android.view.View
import app.common.AppUtils2
import com.yang.module_message.ui.activity.UserChatInfoActivity
import app.mediapreview.BaseDialogFragment

class DialogActionClickListener(
    val activity: UserChatInfoActivity,
    val dialog: BaseDialogFragment<*>,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val owner = activity
                val permissionDialog = dialog
                owner.permissionLauncher.launch(AppUtils2.getRequiredPermissions(false))
                permissionDialog.dismiss()
            }

            else -> {
                val owner = activity
                val permissionDialog = dialog
                AppUtils2.openAppSettings(owner)
                permissionDialog.dismiss()
            }
        }
    }
}
