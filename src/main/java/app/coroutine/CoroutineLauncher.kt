package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts and controls coroutines for code that does not use the kotlinx extension calls directly.
 */
object CoroutineLauncher {

    /** Scope whose context is the given one, for example a dispatcher. */
    @JvmStatic
    fun getScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * Java-callable form of scope.launch with the default start, so the block is scheduled at
     * once.
     */
    @JvmStatic
    fun launch(
        coroutineScope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = coroutineScope.launch(context, block = block)

    /**
     * Launch with defaults chosen by mask, as in kotlinx's launch with default arguments: bit 1
     * ignores context and runs in the scope's own context, bit 2 ignores start and starts at once
     * (CoroutineStart.DEFAULT); otherwise start is a CoroutineStart ordinal.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
        block as suspend CoroutineScope.() -> Unit
    )

    /**
     * Suspends without blocking the thread. Cancelling the coroutine ends the wait early with a
     * CancellationException.
     */
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /**
     * Runs block in the given context, suspends until it finishes, then returns its result to the
     * caller's context.
     */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Cancels the scope's job and so every coroutine started in it. */
    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
