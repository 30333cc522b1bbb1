package weldaTo

import com.yang.module_mine.ui.activity.ChangePhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Counts sixty seconds down on the send-code button, one step per second.
 */
class PhoneCountdownCoroutine(val activity: ChangePhoneActivity) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Sixty steps show 60 down to 1, so the label never reads zero; e.g. i = 59 gives "1秒后获取".
        for (i in 0..59) {
            activity.mViewBinding.secondLabel.text = "${60 - i}秒后获取"
            // Each step waits one second, so the loop lasts sixty seconds; cancelling the scope
            // stops it at delay.
            delay(1000)
        }
        // Reached only after all sixty steps.
        return true
    }
}
