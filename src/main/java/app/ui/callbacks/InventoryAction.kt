/*
 * Copies the two batch-entry fields of the publish form into every row of the inventory adapter,
 * both into each ProductModel and into the row's on-screen edit fields. The titleEdit text becomes
 * the price and the contentEdit text becomes the stock.
 */
package app.ui.callbacks

import app.binding.PublishFormBinding
import com.hjq.shape.view.ShapeEditText
import com.yang.module_main.R
import com.yang.module_main.data.ProductModel
import com.yang.module_main.ui.activity.AddWareActivity

class InventoryAction(
    private val addWareActivity: AddWareActivity,
    private val inventoryBinding: PublishFormBinding
) : Function0<Any> {

    override fun invoke(): Any {
        var index = 0
        addWareActivity.mInventoryAdapter.items.forEach {
            val model = it as ProductModel
            model.price = inventoryBinding.titleEdit.text.toString()
            model.stock = inventoryBinding.contentEdit.text.toString()
            // index counts adapter items and is used as a layout-manager child index. A row with
            // no child view at that index still gets its model updated, but its edit fields are
            // left as they were.
            val itemView =
                addWareActivity.mInventoryAdapter.recyclerView.layoutManager?.getChildAt(index)
            itemView?.apply {
                val countEdit = findViewById<ShapeEditText>(R.id.firstEdit)!!
                val priceEdit = findViewById<ShapeEditText>(R.id.secondEdit)!!
                // firstEdit takes the contentEdit text and secondEdit takes the titleEdit text,
                // matching the stock and price just set on the model.
                countEdit.setText(inventoryBinding.contentEdit.text.toString())
                priceEdit.setText(inventoryBinding.titleEdit.text.toString())
            }
            index++
        }
        return Unit
    }

}
