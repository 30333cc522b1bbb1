/*
 * Fills the two-button permission dialog on the suggestion screen. Kind 0 builds the first request
 * prompt, whose secondary button requests permissions through PermissionClickListener kind 0. Any
 * other kind builds the prompt for a refused request, whose secondary button opens app settings
 * through kind 1. Both cases use the same button labels.
 */
package weldaTo

import app.ui.binding.ButtonBarBinding
import com.yang.module_mine.ui.activity.SuggestionActivity
import app.common.AppUtils2
import app.mediapreview.BaseDialogFragment
import app.chat.ui.DialogDismissListener

class PermissionDialogBinder( private  val activity: SuggestionActivity, private  val kind:Int) : kotlin.jvm.internal.Lambda<Unit>(2) , Function2<BaseDialogFragment<ButtonBarBinding>, ButtonBarBinding,Unit>{
    override fun invoke(dialog: BaseDialogFragment<ButtonBarBinding>, mViewBinding: ButtonBarBinding) {
        when(kind){
            0->{
                mViewBinding.subtitleText.text = "申请权限"
                // The title comes from buildPermissionSpannable(true), with the same true flag
                // that PermissionClickListener kind 0 passes to getRequiredPermissions.
                mViewBinding.titleText.text = AppUtils2.buildPermissionSpannable(true)
                mViewBinding.primaryButton.text = "取消"
                mViewBinding.secondaryButton.text = "去授权"

                // The primary button gets DialogDismissListener code 22 here and code 23 in the
                // refusal branch.
                mViewBinding.primaryButton.setOnClickListener(DialogDismissListener(dialog,22))
                mViewBinding.secondaryButton.setOnClickListener(
                    PermissionClickListener(activity,dialog,0)
                )
            }
            else->{
                mViewBinding.subtitleText.text = "权限申请被拒绝"
                // The refusal branch takes its title from buildPermissionTip instead of the
                // spannable.
                mViewBinding.titleText.text = AppUtils2.buildPermissionTip()
                mViewBinding.primaryButton.text = "取消"
                mViewBinding.secondaryButton.text = "去授权"

                mViewBinding.primaryButton.setOnClickListener(DialogDismissListener(dialog,23))
                mViewBinding.secondaryButton.setOnClickListener(
                    PermissionClickListener(activity,dialog,1)
                )
            }
        }
    }
}
