/*
 * Fills a two-button permission dialog for UserChatInfoActivity. Kind 0 shows the first request,
 * with text from buildPermissionMessage(false); any other kind shows the follow-up after a
 * refusal, with text from buildPermissionTip. Both variants use the same button labels but
 * register different listener kinds, so DialogDismissListener and DialogActionClickListener can
 * tell the two dialogs apart.
 */
package app.chat.ui

import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import app.ui.binding.ButtonBarBinding
import com.yang.module_message.ui.activity.UserChatInfoActivity

class PermissionDialogAction(
    private val activity: UserChatInfoActivity,
    private val kind: Int
) : (ChatDialogFragment, ButtonBarBinding) -> Unit {
    override fun invoke(dialog: ChatDialogFragment, mViewBinding: ButtonBarBinding) {
        when (kind) {
            0 -> {
                mViewBinding.subtitleText.text = "申请权限"
                mViewBinding.titleText.text = AppUtils2.buildPermissionMessage(false)
                mViewBinding.primaryButton.text = "取消"
                mViewBinding.secondaryButton.text = "去授权"
                mViewBinding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 2))
                // Here kind 0 pairs with dismiss kind 2; the refusal variant below uses 1 and 3.
                mViewBinding.secondaryButton.setOnClickListener(DialogActionClickListener(activity, dialog, 0))
            }
            else -> {
                mViewBinding.subtitleText.text = "权限申请被拒绝"
                mViewBinding.titleText.text = AppUtils2.buildPermissionTip()
                mViewBinding.primaryButton.text = "取消"
                mViewBinding.secondaryButton.text = "去授权"
                mViewBinding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 3))
                mViewBinding.secondaryButton.setOnClickListener(DialogActionClickListener(activity, dialog, 1))
            }
        }
    }
}
