/*
 * Handles the permission dialog's authorize button. PermissionDialogBinder creates it with kind 0
 * or 1, and both branches dismiss the dialog once their action has started.
 */
package app.ui.callbacks

import android.view.View
import app.common.AppUtils2
import com.yang.module_main.ui.activity.AddWareActivity
import app.mediapreview.BaseViewBindingFragment

/**
 * 权限弹窗“去授权”按钮的点击处理，操作后关闭对话框：
 *   * kind=0 → 通过 `permissionLauncher` 申请所需权限
 *   * 其余 → 打开应用设置页
 */
class PermissionClickListener(
    private val activity: AddWareActivity,
    private val dialog: BaseViewBindingFragment<*>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Requests the permission set returned by getRequiredPermissions(true) through the
                // activity's launcher.
                activity.permissionLauncher.launch(AppUtils2.getRequiredPermissions(true))
                dialog.dismiss()
            }
            else -> {
                // Any kind other than 0 takes this path.
                AppUtils2.openAppSettings(activity)
                dialog.dismiss()
            }
        }
    }
}
