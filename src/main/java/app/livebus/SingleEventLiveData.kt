/*
 * LiveData that hands each set value to at most one lifecycle observer. setValue raises the shared
 * pending flag, and the first wrapped observer to see it clears it.
 */
package app.livebus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun setValue(t: T) {
        pending.set(true)
        super.setValue(t)
    }
}
