/*
 * Provides no-argument actions for the user-info screen. Kind 0 opens the chat screen with the
 * viewed user's id, name and avatar URL as extras. Any other kind replaces the profile edit dialog
 * with a new one and shows it.
 */
package weldaTo

import app.dynamic.ActionHandler
import welsaTro.DialogBinder
import com.yang.module_mine.ui.activity.UserInfoActivity
import app.common.AppUtils2
import app.ui.dialog.ProfileEditDialog

class UserInfoActions( private  val activity: UserInfoActivity, private  val kind:Int) : kotlin.jvm.internal.Lambda<Unit>(0) ,Function0<Unit>{
    override fun invoke() {
        when(kind){
            0->{
                AppUtils2.route("/module_message/activity/ChatActivity")
                    .withString("receiveUserId", activity.userId)
                    .withString("receiveName", activity.userName)
                    .withString("receiveAvatar", activity.avatarUrl)
                    .navigation()
            }
            else->{
                // Dismissing the old dialog first keeps only the newest dialog referenced by
                // editDialog.
                activity.editDialog?.dismissAllowingStateLoss()
                val dialog = ProfileEditDialog().apply {
                    permissionCallback =ActionHandler(this@UserInfoActions.activity,10)
                    // Here, this is the new dialog, so the DialogBinder with code 3 is tied to
                    // this dialog instance.
                    imagePickerCallback =DialogBinder(this@UserInfoActions.activity,this,3)
                }
                activity.editDialog = dialog
                dialog.show(activity.supportFragmentManager)
            }
        }
    }
}
