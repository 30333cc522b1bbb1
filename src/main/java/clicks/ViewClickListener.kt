/*
 * Passes each click on a View to an Observer as a Unit event and stops once disposed.
 */
package clicks

import android.os.Looper
import android.view.View
import events.Unit
import java.util.concurrent.atomic.AtomicBoolean
import lifecycle.Disposable
import rx.Observer
import rx.Scheduler
import schedulers.ReplyDefaults

class ViewClickListener(@JvmField val view: View, @JvmField val observer: Observer<Unit>) :
    View.OnClickListener, Disposable {

    @JvmField val disposed = AtomicBoolean()

    override fun onClick(v: View) {
        if (!disposed.get()) observer.onNext(Unit)
    }

    override fun dispose() {
        // compareAndSet lets only the first dispose call remove the listener, even from several
        // threads.
        if (disposed.compareAndSet(false, true)) {
            // Listener removal runs on the main thread: directly if already there, otherwise
            // posted to the main scheduler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.setOnClickListener(null)
            } else {
                val scheduler: Scheduler = ReplyDefaults.MAIN_THREAD
                    ?: throw NullPointerException("scheduler == null")
                scheduler.scheduleDirect { view.setOnClickListener(null) }
            }
        }
    }
}
