package app.livebus

import androidx.lifecycle.Observer

class SingleEventObserver(
    val owner: SingleEventLiveData,
    val observer: Observer<in Any?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Only the first observer to see the raised flag gets the value, and a repeat onChanged
        // with no new set is dropped.
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
