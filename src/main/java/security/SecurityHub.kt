package security

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CompletableDeferred as ScopeCoroutine
import com.google.common.base.Strings as Checks
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Futures
import com.google.common.base.Preconditions
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED as SUSPENDED
import java.math.RoundingMode
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlin.math.abs

object SecurityHub {
    @JvmField var initialized = false
    @JvmField var loaded = false
    @JvmField var defaultHolder: SecurityTokenProvider? = null
    @JvmField var lastMessage: String? = null

    @JvmStatic
    fun checkedAdd2(a: Long, b: Long): Long {
        val result = a + b
        // Overflow is only possible when a and b have the same sign and the sum's sign differs
        // from them. For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
        if (a xor b < 0 || a xor result >= 0) {
            return result
        }
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }

    /**
     * Runs [block] and completes [prev] with its result, unless the block suspended
     * or [prev] is still waiting for its children.
     */
    @JvmStatic
    fun invokeWithCoroutine(
        prev: ScopeCoroutine<Any?>,
        completion: ScopeCoroutine<*>,
        block: Function2<ScopeCoroutine<*>, Any?, Any?>,
    ): Any? {
        val returnValue: Any? = try {
            block.invoke(completion, prev)
        } catch (t: Throwable) {
            // A thrown exception becomes a CompletedExceptionally and goes through
            // makeCompletingOnce like a normal value. If that is the final state, it is rethrown
            // below.
            CompletedExceptionally(t, false)
        }
        return if (returnValue !== CoroutineSingletons.COROUTINE_SUSPENDED) {
            val result = prev.makeCompletingOnce(returnValue)
            // The coroutine finishes only after its children, so the caller sees a suspension and
            // the result is delivered later.
            if (result === JobStates.COMPLETING_WAITING_CHILDREN) CoroutineSingletons.COROUTINE_SUSPENDED
            else if (result is CompletedExceptionally) throw result.cause
            else JobStates.unboxState(result)
        } else CoroutineSingletons.COROUTINE_SUSPENDED
    }

    /** Returns `a * b`, or the saturated limit of the result's sign if it overflows.  */
    @JvmStatic
    fun saturatedMultiply(a: Long, b: Long): Long {
        // Count the number of leading zeros in each value and its complement
        val leadingTotal = (a.inv().countLeadingZeroBits() + b.inv().countLeadingZeroBits()
                + a.countLeadingZeroBits() + b.countLeadingZeroBits())
        // the product certainly fits into a long
        if (leadingTotal > 65) {
            return a * b
        }
        // Long.MAX_VALUE, or Long.MIN_VALUE when the signs differ
        val hasNegativeCarry = a xor b < 0
        // When the signs differ, MAX_VALUE + 1 deliberately wraps to Long.MIN_VALUE.
        val overflow = Long.MAX_VALUE + if (hasNegativeCarry) 1 else 0
        // For a = -1 and b = Long.MIN_VALUE, the true product is 2^63, which does not fit, and
        // Long.MIN_VALUE / -1 overflows too. The b check keeps that pair away from the division
        // test below.
        if (leadingTotal >= 64 && (b != Long.MIN_VALUE || a >= 0)) {
            val total = a * b
            // In the 64–65 band the product may or may not fit, so it is checked by dividing it
            // back.
            if (a == 0L || total / a == b) {
                return total
            }
        }
        return overflow
    }

    @JvmStatic
    fun gcd(a: Long, b: Long): Long {
        Preconditions.checkArgument(a >= 0, "%s (%s) must be >= 0", "a", a)
        Preconditions.checkArgument(b >= 0, "%s (%s) must be >= 0", "b", b)
        // gcd(0, b) is b, so gcd(0, 0) is 0.
        if (a == 0L) {
            return b
        } else if (b == 0L) {
            return a // similar logic
        }

        // Uses the binary GCD algorithm.
        val aTwos: Int = a.countTrailingZeroBits()
        var absA = a shr aTwos
        val bTwos: Int = b.countTrailingZeroBits()
        var absB = b shr bTwos
        // Both values are odd here, so delta is even and nonzero, and the shift makes absA odd
        // again. Example: gcd(12, 18) strips to 3 and 9 (twos 2 and 1). The loop gives 3 and 3,
        // and the result is 3 shl 1 = 6.
        while (absA != absB) { // absA > 0, absB > 0.
            val delta = absA - absB
            // delta if delta < 0, else 0
            val minDeltaOrZero = delta and (delta shr 63)
            // abs(delta)
            val absDelta = delta - minDeltaOrZero - minDeltaOrZero
            absB += minDeltaOrZero // absB is now min(absA, absB)
            absA = absDelta shr absDelta.countTrailingZeroBits()
        }
        // The common factor of two is the smaller of the two trailing-zero counts.
        return absA shl Math.min(aTwos, bTwos)
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessageTemplate: String?, arg: Long) {
        if (!expression) {
            throw IllegalArgumentException(Checks.lenientFormat(errorMessageTemplate, arg))
        }
    }

    @JvmStatic
    fun cancelledResultMessage(): String {
        return formatResult(6001, "用户取消", "")
    }

    @JvmStatic
    fun checkState(
        expression: Boolean,
        errorMessage: String?,
    ) {
        if (!expression) {
            throw IllegalStateException(errorMessage)
        }
    }

    @JvmStatic
    fun checkNotNull(
        reference: Any?,
        errorMessage: String?,
    ) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }

    @JvmStatic
    fun formatResult(
        resultStatus: Int,
        memo: String?,
        result: String?,
    ): String {
        val jsonResp = StringBuilder()
        // Example: formatResult(6001, "x", "") gives resultStatus={6001};memo={x};result={}. A
        // null memo or result is appended as "null".
        jsonResp.append("resultStatus={").append(resultStatus).append("};")
        jsonResp.append("memo={").append(memo).append("};")
        jsonResp.append("result={").append(result).append("}")
        return jsonResp.toString()
    }

    @JvmStatic
    fun <V> addCallback(
        future: ListenableFuture<V>,
        callback: FutureCallback<in V>,
        executor: Executor,
    ) {
        Futures.addCallback(future, callback, executor)
    }

    @JvmStatic
    fun checkPositionIndexes(
        start: Int,
        end: Int,
        size: Int,
    ) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(badPositionIndexes(start, end, size))
        }
    }

    private fun badPositionIndexes(
        start: Int,
        end: Int,
        size: Int,
    ): String {
        // The start index is reported first when both are bad. The end-before-start message
        // appears only when both lie within 0..size.
        return if (start < 0 || start > size) {
            badPositionIndex(start, size, "start index")
        } else if (end < 0 || end > size) {
            badPositionIndex(end, size, "end index")
        } else {
            Checks.lenientFormat(
                "end index (%s) must not be less than start index (%s)",
                end,
                start,
            )
        }
    }

    @JvmStatic
    fun badPositionIndex(
        index: Int,
        size: Int,
        desc: String?,
    ): String {
        return when {
            index < 0 -> Checks.lenientFormat("%s (%s) must not be negative", desc, index)
            // A negative size is reported only when the index is non-negative, and it throws
            // instead of returning a message.
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> {
                // index > size
                Checks.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }
    }

    /**
     * Ensures that `index` specifies a valid <i>element</i> in an array, list or string of size
     * `size`. An element index may range from zero, inclusive, to `size`, exclusive.
     *
     * @param index a user-supplied index identifying an element of an array, list or string
     * @param size the size of that array, list or string
     * @throws IndexOutOfBoundsException if `index` is negative or is not less than `size`
     * @throws IllegalArgumentException if `size` is negative
     */
    @JvmStatic
    fun checkElementIndex(
        index: Int,
        size: Int,
    ) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(badElementIndex(index, size, "index"))
        }
    }

    private fun badElementIndex(index: Int, size: Int, desc: String): String {
        return when {
            index < 0 -> {
                Checks.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            size < 0 -> {
                throw IllegalArgumentException("negative size: $size")
            }
            else -> { // index >= size
                Checks.lenientFormat(
                    "%s (%s) must be less than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun getUnchecked(future: Future<*>): Any? {
        // Only a finished future is accepted, so get() below returns without blocking.
        if (!future.isDone) {
            throw IllegalStateException(Checks.lenientFormat("Future was expected to be done: %s", future))
        }
        var interrupted = false
        try {
            // An interrupt is retried rather than lost. The interrupt flag is restored in finally.
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    @JvmStatic
    fun checkPositionIndex(
        index: Int,
        size: Int,
    ) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
        }
    }

    @JvmStatic
    fun optionalOf(reference: Any?): ListenableFuture<*> {
        // a null value maps to the shared instance
        if (reference == null) {
            return Futures.immediateFuture(null)
        }
        return Futures.immediateFuture(reference)
    }

    @JvmStatic
    fun divide(
        p: Long,
        q: Long,
        mode: RoundingMode,
    ): Long {
        val div = p / q // throws if q == 0
        // Truncated division leaves rem with the sign of p. For p = -7 and q = 2: div = -3, rem =
        // -1.
        val rem = p - q * div // equals p % q

        if (rem == 0L) {
            return div
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * p / q.
         *
         * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
         */
        val signum: Int = (1 or (((p xor q) shr (Long.SIZE_BITS - 1)).toInt()))
        val increment = when (mode) {
            // rem is already known to be nonzero here, so this branch always throws.
            RoundingMode.UNNECESSARY -> {
                if (rem != 0L) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
                false // p is exactly divisible by q
            }
            RoundingMode.DOWN -> {
                false
            }
            RoundingMode.UP -> {
                true
            }
            RoundingMode.CEILING -> {
                signum > 0
            }
            RoundingMode.FLOOR -> {
                signum < 0
            }
            RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                val absRem = abs(rem)
                // Example: for p = 7 and q = 2, cmp = 1 - (2 - 1) = 0, which is the half mark.
                // HALF_UP and HALF_EVEN (div 3 is odd) give 4, and HALF_DOWN gives 3.
                val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                // subtracting two nonnegative longs can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                    when (mode) {
                        RoundingMode.HALF_UP -> {
                            true
                        }
                        RoundingMode.HALF_EVEN -> {
                            (div and 1L) != 0L
                        }
                        else -> {
                            false // RoundingMode.HALF_DOWN
                        }
                    }
                } else {
                    cmpRemToHalfDivisor > 0 // closer to the higher value
                }
            }
        }

        return if (increment) {
            // Adding signum moves the quotient one step away from zero.
            div + signum
        } else {
            div
        }
    }
}

/**
 * The public coroutine API cannot reach kotlinx's internal completion states, so
 * [SecurityHub.invokeWithCoroutine] (which nothing calls) keeps its own: a failed result, the
 * suspended marker, and a "waiting for children" state read from the public [ScopeCoroutine]
 * (CompletableDeferred) job.
 */
private class CompletedExceptionally(@JvmField val cause: Throwable, @Suppress("UNUSED_PARAMETER") handled: Boolean)

private object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = SUSPENDED
}

private object JobStates {
    @JvmField val COMPLETING_WAITING_CHILDREN = Any()

    fun unboxState(state: Any?): Any? = state
}

/** Completes the deferred with [state]; while its children still run it reports waiting. */
@OptIn(ExperimentalCoroutinesApi::class)
private fun ScopeCoroutine<Any?>.makeCompletingOnce(state: Any?): Any? {
    if (state is CompletedExceptionally) completeExceptionally(state.cause) else complete(state)
    if (!isCompleted) return JobStates.COMPLETING_WAITING_CHILDREN
    return getCompletionExceptionOrNull()?.let { CompletedExceptionally(it, false) } ?: getCompleted()
}
