/*
 * A no-argument function object keyed by an integer type; the companion keeps four shared
 * instances, types 0 to 3, for callers that take a () -> Unit.
 */
package app.dynamic

class DialogCallback(private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }

            else -> {
            }
        }
    }

    companion object {
        val IDLE: DialogCallback = DialogCallback(0)
        val RETRY: DialogCallback = DialogCallback(1)
        val CANCEL: DialogCallback = DialogCallback(2)
        val CLOSE: DialogCallback = DialogCallback(3)
    }
}
