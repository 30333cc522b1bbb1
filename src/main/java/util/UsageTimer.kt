package util

/**
 * Young-mode usage clock: MainActivity stores when it was last resumed, and onPause adds the time
 * since then to today's total.
 */
object UsageTimer {
    @JvmStatic
    var lastResumeTime: Long = 0L
}
