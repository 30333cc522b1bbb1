/*
 * No-argument function selected by a type code; the companion exposes one shared instance for each
 * of the codes 0 through 4, and invoking any of them returns Unit.
 */
package app.ui.listeners

class UnitSupplierFunction(
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {

            }

            1 -> {

            }

            2 -> {

            }

            3 -> {

            }

            else -> {

            }
        }
    }

    companion object {
        val FIRST = UnitSupplierFunction(0)
        val SECOND = UnitSupplierFunction(1)
        val THIRD = UnitSupplierFunction(2)
        val FOURTH = UnitSupplierFunction(3)
        val FIFTH = UnitSupplierFunction(4)
    }
}
