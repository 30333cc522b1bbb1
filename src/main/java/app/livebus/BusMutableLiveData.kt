package app.livebus

import androidx.lifecycle.MutableLiveData

/**
 * One named channel of a LiveDataBus; the bus creates it on the first request for its name and
 * hands the same instance out afterwards.
 */
class BusMutableLiveData(val bus: LiveDataBus) : MutableLiveData<Any?>()
