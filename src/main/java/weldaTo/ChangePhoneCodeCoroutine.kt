package weldaTo

import com.yang.module_mine.ui.activity.ChangePhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Waits for the phone code countdown and re-enables the send-code button once it reports completion.
 */
class ChangePhoneCodeCoroutine(val activity: ChangePhoneActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The countdown is a child of this scope; cancelling the scope cancels it before await
        // returns.
        val countdown = scope.async(block = PhoneCountdownCoroutine(activity))
        // A false or failed countdown leaves the button disabled with its last countdown text.
        if (countdown.await()) {
            activity.mViewBinding.secondLabel.text = "获取验证码"
            activity.mViewBinding.secondLabel.isEnabled = true
        }
    }
}
