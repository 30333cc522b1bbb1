package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The background dispatchers shared by Java code: dispatcher for start-up and I/O work,
 * defaultDispatcher for CPU work.
 */
object DispatcherHolder {

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}
