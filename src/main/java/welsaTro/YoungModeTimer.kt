package welsaTro

import kotlinx.coroutines.delay

/**
 * Young-mode countdown of MainFragment: every second one second is taken off
 * youngModeRemainingSeconds; when none is left onTimeUp runs. With once set only a single second
 * is counted.
 */
suspend fun MainFragment.loop(once: Boolean, onTimeUp: () -> Unit) {
    do {
        // Checked before waiting, so a count already at zero or below runs onTimeUp at once, with
        // no delay.
        if (youngModeRemainingSeconds <= 0) {
            onTimeUp()
            return
        }
        delay(1000)
        // With once set, the loop returns after this decrement even if it reaches zero; onTimeUp
        // runs on the next call.
        youngModeRemainingSeconds--
    } while (!once)
}
