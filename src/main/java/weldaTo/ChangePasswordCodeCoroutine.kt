package weldaTo

import com.yang.module_mine.ui.activity.ChangePasswordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Waits for the password code countdown and re-enables the send-code button once it reports completion.
 */
class ChangePasswordCodeCoroutine(val activity: ChangePasswordActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The countdown runs as a child of the same scope, so cancelling that scope stops both and
        // the button is never re-enabled.
        val countdown = scope.async { CountdownCoroutine(activity).run(this) }
        // Only a true result restores the button; await rethrows if the countdown failed.
        if (countdown.await()) {
            activity.mViewBinding.secondLabel.text = "获取验证码"
            activity.mViewBinding.secondLabel.isEnabled = true
        }
    }
}
