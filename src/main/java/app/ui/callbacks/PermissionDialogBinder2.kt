/*
 * Fills in the ButtonBarBinding of a ChatDialogFragment shown on WareEvaluateActivity. Variant 0
 * builds the permission request prompt and any other value builds the denied prompt. Both set a
 * subtitle and a message from AppUtils2, label the two buttons cancel and authorize, and attach a
 * DialogDismissListener to the cancel button. The authorize button gets a
 * WareEvaluatePermissionClickListener holding the same activity and dialog, with variant 0 or 1 to
 * match, so the click either launches the request or opens settings and then closes this dialog.
 */
package app.ui.callbacks

import app.ui.binding.ButtonBarBinding
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import app.chat.ui.DialogDismissListener
import com.yang.module_main.ui.activity.WareEvaluateActivity

class PermissionDialogBinder2(
    private val activity: WareEvaluateActivity,
    private val variant: Int
) : Function2<ChatDialogFragment, ButtonBarBinding, Unit> {

    override fun invoke(dialog: ChatDialogFragment, mViewBinding: ButtonBarBinding) {
        when (variant) {
            // Permission request dialog
            0 -> {
                mViewBinding.subtitleText.setText("申请权限")

                // The request prompt takes its text from buildPermissionMessage(true), while the
                // denied prompt uses buildPermissionDeniedMessage.
                val message = AppUtils2.buildPermissionMessage(true)
                mViewBinding.titleText.setText(message)

                val leftButton = mViewBinding.primaryButton
                val rightButton = mViewBinding.secondaryButton
                leftButton.setText("取消")
                rightButton.setText("去授权")
                // The two branches pass different numeric arguments to DialogDismissListener, 17
                // here and 18 in the denied branch.
                leftButton.setOnClickListener(DialogDismissListener(dialog, 17))
                // Variant 0 of this listener launches the activity's permission launcher and then
                // dismisses the dialog.
                rightButton.setOnClickListener(
                    WareEvaluatePermissionClickListener(activity, dialog, 0)
                )
            }

            // Permission denied dialog
            else -> {
                mViewBinding.subtitleText.setText("权限申请被拒绝")

                val message = AppUtils2.buildPermissionDeniedMessage()
                mViewBinding.titleText.setText(message)

                val leftButton = mViewBinding.primaryButton
                val rightButton = mViewBinding.secondaryButton
                leftButton.setText("取消")
                rightButton.setText("去授权")
                leftButton.setOnClickListener(DialogDismissListener(dialog, 18))
                // Variant 1 of this listener opens the app settings and then dismisses the dialog.
                rightButton.setOnClickListener(
                    WareEvaluatePermissionClickListener(activity, dialog, 1)
                )
            }
        }
    }
}
