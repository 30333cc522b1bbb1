package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** Schedulers the click listeners fall back on. */
object ReplyDefaults {
    /** Runs work on the Android main thread. */
    @JvmField
    val MAIN_THREAD: Scheduler? = AndroidSchedulers.mainThread()
}
