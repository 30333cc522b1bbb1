/*
 * Item-selection callbacks keyed by an integer kind. A mismatched item throws ClassCastException.
 */
package app.dynamic

import com.yang.module_main.data.OrderData
import com.yang.module_main.data.ShopReasonData

/**
 * Default item callbacks that only check the item's type and do nothing else.
 */
class ItemSelectHandler(private val kind: Int) : Function2<Int, Any, Unit> {
    override fun invoke(position: Int, item: Any) {
        when (kind) {
            0 -> {
                item as ShopReasonData
            }
            1 -> {
                item as OrderData
            }
            else -> {
                item as String
            }
        }
    }

    companion object {
        /**
         * REASON expects ShopReasonData and ORDER expects OrderData. PARENT, and any kind other
         * than 0 or 1, expects a String.
         */
        val REASON = ItemSelectHandler(0)
        val ORDER = ItemSelectHandler(1)
        val PARENT = ItemSelectHandler(2)
    }
}
