/*
 * Change callbacks keyed by kind. Kind 0 casts the item to ProductModel and the value to Int. Any
 * other kind casts them to ShopReasonData and String. A mismatch throws ClassCastException.
 */
package app.dynamic

import com.yang.module_main.data.ProductModel
import com.yang.module_main.data.ShopReasonData

/**
 * Default change callbacks that only check the arguments' types and do nothing else.
 */
class ProductChangeHandler(private val kind: Int) : Function3<Int, Any, Any, Unit> {
    override fun invoke(position: Int, item: Any, value: Any) {
        when (kind) {
            0 -> {
                item as ProductModel
                value as Int
            }
            else -> {
                item as ShopReasonData
                value as String
            }
        }
    }

    companion object {
        val PRODUCT = ProductChangeHandler(0)
        val REASON_DESC = ProductChangeHandler(1)
    }
}
