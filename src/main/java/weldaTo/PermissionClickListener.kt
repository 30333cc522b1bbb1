/*
 * Handles clicks on the permission dialog's secondary button. Kind 0 launches the permission
 * request, passing true to getRequiredPermissions. Any other kind opens the app's settings screen.
 * In both cases the dialog is dismissed afterwards.
 */
package weldaTo

import android.view.View
import com.yang.module_mine.ui.activity.SuggestionActivity
import app.common.AppUtils2
import app.mediapreview.BaseDialogFragment

class PermissionClickListener( private  val activity: SuggestionActivity, private  val dialog: BaseDialogFragment<*>, private  val kind:Int) :View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                activity.permissionLauncher.launch(AppUtils2.getRequiredPermissions(true))
                dialog.dismiss()
            }
            else->{
                AppUtils2.openAppSettings(activity)
                dialog.dismiss()
            }
        }
    }
}
