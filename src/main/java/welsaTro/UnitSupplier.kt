/*
 * No-argument callback that does nothing whatever its kind; two shared instances exist, one of
 * kind 0 and one of kind 1.
 */
package welsaTro

class UnitSupplier(
    arity: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() =
        when (kind) {
            0 -> {}
            else -> {}
        }

    companion object {
        @JvmField val defaultInstance = UnitSupplier(0, 0)
        @JvmField val alternateInstance = UnitSupplier(0, 1)
    }
}
