/*
 * Counts down one second per step, advancing a caller-owned counter and showing the formatted
 * remaining time, followed by a suffix, in a timer view.
 */
package app.ui.listeners

import app.common.formatDuration
import com.yang.lib_common.widget.TimerTextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.runCountdown(
    count: Int,
    counter:Ref.IntRef,
    timerView: TimerTextView,
    onFinish: () -> Unit,
    initialText: String,
) = repeat(count) {
    // 更新进度
    counter.element++
    if (counter.element >= count) {
        timerView.countdownJob?.cancel()
        onFinish()
    }
    // 更新UI
    (count - counter.element).formatDuration().let { timerView.text = "$it$initialText" }
    delay(1000)
}
