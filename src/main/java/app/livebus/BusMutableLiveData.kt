package app.livebus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One named channel of a LiveDataBus; the bus creates it on the first request for its name and
 * hands the same instance out afterwards. An observer gets only the values set after it subscribed,
 * not the value the channel already holds: a lifecycle observer skips the values counted before its
 * subscription, and an observeForever observer is wrapped in a ForeverGuardObserver, which drops the
 * call that observeForever itself makes.
 */
class BusMutableLiveData(val bus: LiveDataBus) : MutableLiveData<Any?>() {
    /** How many values were set on the channel. */
    private var version = 0

    /** The ForeverGuardObserver of each observeForever observer, so removeObserver finds it. */
    private val foreverObservers = HashMap<Observer<in Any?>, ForeverGuardObserver>()

    /** The wrapper of each lifecycle observer, so removeObserver finds it too. */
    private val lifecycleObservers = HashMap<Observer<in Any?>, Observer<Any?>>()

    override fun setValue(value: Any?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        val since = version
        super.observe(owner, Observer<Any?> { if (version > since) observer.onChanged(it) }.also { lifecycleObservers[observer] = it })
    }

    override fun observeForever(observer: Observer<in Any?>) {
        super.observeForever(foreverObservers.getOrPut(observer) { ForeverGuardObserver().apply { delegate = Observer { observer.onChanged(it) } } })
    }

    override fun removeObserver(observer: Observer<in Any?>) {
        // LiveData itself removes the wrapper of a destroyed owner: its entry goes with it.
        lifecycleObservers.values.remove(observer)
        super.removeObserver(foreverObservers.remove(observer) ?: lifecycleObservers.remove(observer) ?: observer)
    }
}
