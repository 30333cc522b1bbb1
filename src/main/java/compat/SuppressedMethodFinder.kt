/*
 * Looks up Throwable's public single-argument addSuppressed(Throwable) method once by reflection,
 * leaving the field null when no such method exists.
 */
package compat

import java.lang.reflect.Method

object SuppressedMethodFinder {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        addSuppressedMethod = methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java }
        // looked up, but the result is not kept
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
