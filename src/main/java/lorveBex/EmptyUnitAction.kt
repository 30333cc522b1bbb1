/*
 * Shared no-op for places that need a no-argument callback returning Unit.
 */
package lorveBex

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
