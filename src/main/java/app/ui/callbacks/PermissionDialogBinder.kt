/*
 * Fills the shared two-button layout for the permission flow and wires both buttons. Kind chooses
 * between the first request and the denied variant. That kind is passed on as 0 or 1 to
 * PermissionClickListener, so the two classes must agree on its meaning.
 */
package app.ui.callbacks

import app.chat.ui.DialogDismissListener
import app.common.AppUtils2
import app.ui.binding.ButtonBarBinding
import com.yang.module_main.ui.activity.AddWareActivity
import app.mediapreview.BaseViewBindingFragment

/**
 * 权限弹窗的内容绑定：
 *   * kind=0 → “申请权限”弹窗，“去授权”发起权限申请
 *   * 其余 → “权限申请被拒绝”弹窗，“去授权”打开应用设置
 * “取消”按钮均只关闭对话框。
 */
class PermissionDialogBinder(
    private val activity: AddWareActivity,
    private val kind: Int,
) : Function2<BaseViewBindingFragment<*>, ButtonBarBinding, Unit> {
    override fun invoke(dialog: BaseViewBindingFragment<*>, binding: ButtonBarBinding) {
        when (kind) {
            0 -> {
                // subtitleText carries the heading and titleText carries the longer message built
                // by AppUtils2.
                binding.subtitleText.text = "申请权限"
                binding.titleText.text = AppUtils2.buildPermissionMessage(true)
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "去授权"
                // The cancel button only dismisses. Its listener differs from the one in the else
                // branch only by the number passed, 7 here and 8 there.
                binding.primaryButton.setOnClickListener(
                    DialogDismissListener(dialog, 7)
                )
                // This branch passes 0, which makes the listener launch the permission request.
                binding.secondaryButton.setOnClickListener(
                    PermissionClickListener(activity, dialog, 0)
                )
            }
            else -> {
                binding.subtitleText.text = "权限申请被拒绝"
                binding.titleText.text = AppUtils2.buildPermissionTip()
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "去授权"
                binding.primaryButton.setOnClickListener(
                    DialogDismissListener(dialog, 8)
                )
                // This branch passes 1, which makes the listener open app settings.
                binding.secondaryButton.setOnClickListener(
                    PermissionClickListener(activity, dialog, 1)
                )
            }
        }
    }
}
