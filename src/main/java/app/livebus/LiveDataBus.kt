/*
 * Keeps one BusMutableLiveData per event name, so senders and receivers that use the same name
 * share a channel. The shared bus comes lazily from LiveDataBusFactory, which fills busMap before
 * anyone can call channel.
 */
package app.livebus

import androidx.lifecycle.MutableLiveData
import java.util.LinkedHashMap

class LiveDataBus {
    lateinit var busMap: LinkedHashMap<String, BusMutableLiveData>

    companion object {
        // The lock ensures the factory runs at most once, even when several threads call get()
        // first.
        val defaultBus by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = LiveDataBusFactory
        )

        @JvmStatic
        fun get(): LiveDataBus = defaultBus
    }

    fun channel(eventName: String): BusMutableLiveData {
        // The channel is created on the first request for a name and reused by every later call.
        if (!busMap.containsKey(eventName)) {
            busMap[eventName] = BusMutableLiveData(this)
        }
        return busMap[eventName] as BusMutableLiveData
    }

    /**
     * The same channel as channel(eventName), typed for callers that name the value type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> with(eventName: String): MutableLiveData<T> = channel(eventName) as MutableLiveData<T>
}
