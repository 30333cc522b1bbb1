/*
 * Runs LoginCodeCountdown in an async child of the given scope and waits for it. A true result
 * resets the submit button.
 */
package app.ui.callbacks

import com.yang.module_main.ui.activity.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 等待 [LoginCodeCountdown] 执行完毕；结果为 true 时把按钮恢复为“获取验证码”并重新启用。
 */
suspend fun sendLoginCode(scope: CoroutineScope, activity: LoginActivity) {
    // Calling await right after async makes the caller suspend until the result is ready, and any
    // failure is rethrown here.
    val ok = scope.async(
    ) { LoginCodeCountdown(activity) }.await()
    if (ok) {
        activity.mViewBinding.submitText.text = "获取验证码"
        activity.mViewBinding.submitText.isEnabled = true
    }
}
