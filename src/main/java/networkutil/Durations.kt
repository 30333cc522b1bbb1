package networkutil

import java.util.concurrent.TimeUnit

/** Durations as the millisecond counts that network.ClientSettings holds. */
object Durations {
    /**
     * For example, 30 seconds gives 30000. Counts above Int.MAX_VALUE wrap.
     */
    fun toMillis(duration: Long, unit: TimeUnit): Int = unit.toMillis(duration).toInt()
}
