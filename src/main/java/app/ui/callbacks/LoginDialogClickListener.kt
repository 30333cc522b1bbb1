/*
 * Click listener for the login screen's agreement dialog: it sets the agreeCheck box on the
 * activity's FormBinding according to the fixed index, then dismisses the dialog, so either button
 * closes it.
 */
package app.ui.callbacks

import android.view.View
import app.binding.FormBinding
import app.mediapreview.BaseDialogFragment
import com.yang.module_main.ui.activity.LoginActivity

/**
 * 登录页面弹窗的点击事件监听器
 * 用于处理登录页面中各种弹窗交互（确认/取消）
 *
 * @param activity 登录页面的Activity
 * @param dialog 对应的弹窗对象
 * @param index 事件类型索引（0-取消，其他-确认）
 */
class LoginDialogClickListener(activity: LoginActivity, dialog: BaseDialogFragment<*>, val index: Int) :
    View.OnClickListener {
    val activity: LoginActivity = activity
    val dialog: BaseDialogFragment<*> = dialog

    override fun onClick(view: View) {
        val activity = this.activity
        val dialog = this.dialog

        // Index 0 unchecks the box and every other index checks it; the box is set before dismiss,
        // and the cast throws ClassCastException if mViewBinding is not a FormBinding.
        when (index) {
            // 类型0：取消勾选同意协议
            0 -> {
                // 取消勾选并关闭弹窗
                val mViewBinding = activity.mViewBinding as FormBinding
                mViewBinding.agreeCheck.isChecked = false
                dialog.dismiss()
            }

            // 其他类型：勾选同意协议并关闭弹窗
            else -> {
                val mViewBinding = activity.mViewBinding as FormBinding
                mViewBinding.agreeCheck.isChecked = true
                dialog.dismiss()
            }
        }
    }
}
