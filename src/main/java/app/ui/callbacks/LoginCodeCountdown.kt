/*
 * Counts down from 60 to 1 on the submit text, one step per second, then returns true; the text
 * never shows 0.
 */
package app.ui.callbacks

import app.binding.FormBinding
import com.yang.module_main.ui.activity.LoginActivity
import kotlinx.coroutines.delay

suspend fun LoginCodeCountdown(activity: LoginActivity): Boolean {
    for (i in 0 until 60) {
        val remaining = 60 - i
        (activity.mViewBinding as FormBinding).submitText.text = "${remaining}\u79d2\u540e\u83b7\u53d6"
        delay(1000L)//延迟1秒
    }
    return true
}
