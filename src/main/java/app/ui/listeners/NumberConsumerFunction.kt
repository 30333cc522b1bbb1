/*
 * Function object that casts its argument to Number and converts it to Long for type 0 or to Int
 * otherwise; a non-numeric argument throws ClassCastException.
 */
package app.ui.listeners

class NumberConsumerFunction(
    private val type: Int,
): kotlin.jvm.functions.Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when(type){
           0 -> {
               (value as Number).toLong()
           }

            else -> {
                (value as Number).toInt()
            }
        }
    }

    companion object {
        val LONG_VALUE = NumberConsumerFunction(0)
        val INT_VALUE = NumberConsumerFunction(1)
    }
}
