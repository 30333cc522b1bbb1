package weldaTo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to a function and is equal to any adapter of the same function.
 * All modes forward in the same way.
 */
class FunctionObserver(private val function: Function1<*, *>, val mode: Int) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function, so any observer adapter over the same function counts
     * as equal, whatever its mode.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    /**
     * Hash follows the same function so it agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()
    override fun onChanged(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, Any?>).invoke(t)
    }
}
