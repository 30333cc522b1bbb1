/*
 * Handles two login-screen taps, chosen by clickKind: 0 requests a verification code and any other
 * value submits the login. Both read the phone from the same FormBinding and stop with a toast
 * when AppUtils2.isValidPhone rejects it. The submit path fills phoneText, then either
 * passwordText or verificationText, on MainViewModel before it calls login.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.binding.FormBinding
import com.blankj.utilcode.util.EncryptUtils
import com.yang.module_main.ui.activity.LoginActivity
import com.yang.module_main.viewmodel.MainViewModel
import app.common.AppUtils2
import app.dynamic.ActionHandler
import app.dynamic.PopupDialog
import kotlinx.coroutines.launch
import app.util.ToastUtil

class LoginClickAction(
    private val loginActivity: LoginActivity,
    private val clickKind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (clickKind) {
            0 -> {
                val binding = loginActivity.mViewBinding as FormBinding
                if (!AppUtils2.isValidPhone(binding.phoneInput.text)) {
                    ToastUtil.show("请输入正确的手机号")
                    return Unit
                }
                // The send button is disabled before the request so repeated taps don't send
                // again. It is not re-enabled here.
                binding.submitText.isEnabled = false
                (loginActivity.mViewModel as MainViewModel).sendVerificationCode(binding.phoneInput.text)
                loginActivity.lifecycleScope.launch { sendLoginCode(this, loginActivity) }

            }

            else -> {
                val binding = loginActivity.mViewBinding as FormBinding
                // Agreement is checked before the phone. With the box unchecked, the PopupDialog
                // wired to ActionHandler case 3 shows, and no phone toast appears.
                if (!binding.agreeCheck.isChecked)
                {
                    PopupDialog().apply {
                        bindCallback = ActionHandler(loginActivity,3) as Function2<*, *, Unit>
                    }.showSafely(loginActivity.supportFragmentManager)
                    return Unit
                }
                if (!AppUtils2.isValidPhone(binding.phoneInput.text)) {
                    ToastUtil.show("请输入正确的手机号")
                    return Unit
                }
                val viewModel = loginActivity.mViewModel as MainViewModel
                viewModel.phoneText = binding.phoneInput.text
                // loginType 0 takes a password from nameInput. Any other value takes the code from
                // codeInput.
                if (viewModel.loginType == 0) {
                    if (binding.nameInput.text.isBlank()) {
                        ToastUtil.show("请输入密码")
                        return Unit
                    }
                    // Only the MD5 hex digest of the password is put on the view model, never the
                    // plain text.
                    viewModel.passwordText = EncryptUtils.encryptMD5ToString(binding.nameInput.text)
                } else {
                    if (binding.codeInput.text.isBlank()) {
                        ToastUtil.show("请输入验证码")
                        return Unit
                    }
                    viewModel.verificationText = binding.codeInput.text
                }
                // The keyboard is hidden before login starts.
                AppUtils2.toggleSoftInput(binding.actionText, loginActivity, false)
                viewModel.login()
            }
        }
        return Unit
    }

}
