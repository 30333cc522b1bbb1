/*
 * Click listener for the authorize button of a permission dialog on PublishDynamicActivity.
 * Variant 0 requests the permission set from getRequiredPermissions(true) through the activity's
 * launcher, and any other value opens the app settings. Both then dismiss the dialog.
 */
package app.ui.callbacks

import android.view.View
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import com.yang.module_main.ui.activity.PublishDynamicActivity

class PublishPermissionClickListener(
    private val activity: PublishDynamicActivity,
    private val dialog: ChatDialogFragment,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val permissions = AppUtils2.getRequiredPermissions(true)

                // launch only starts the request; the grant result comes back through the
                // launcher's registered callback, not here.
                activity.permissionLauncher.launch(permissions)

                dialog.dismiss()
            }

            // Permission was denied: send the user to the app settings
            else -> {
                AppUtils2.openAppSettings(activity)

                dialog.dismiss()
            }
        }
    }
}
