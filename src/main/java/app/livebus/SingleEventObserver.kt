/*
 * Forwards a change only if it atomically clears the owner's pending flag, so one value reaches
 * one observer.
 */
package app.livebus

import androidx.lifecycle.Observer

class SingleEventObserver<T>(
    val owner: SingleEventLiveData<T>,
    val observer: Observer<in T>
) : Observer<T> {
    override fun onChanged(value: T) {
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
