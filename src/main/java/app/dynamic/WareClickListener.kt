/*
 * Handles clicks in the dialog's two lists: kind 0 serves the size list and any other kind serves
 * the colour list. Each click moves the check mark and forwards the pick through onSelect. It then
 * updates the price and stock limit, and finally records the picked attribute and id on the
 * dialog.
 */
package app.dynamic

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import app.common.AppUtils2
import com.yang.module_main.data.ProductModel

class WareClickListener(
    private val dialog: ChooseWareDialog,
    private val kind: Int,
) : BaseQuickAdapter.OnItemClickListener<Any> {

    override fun onClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            0 -> {
                val item: ProductModel? = dialog.mSizeWareModelAdapter.items.getOrNull(position) as ProductModel?
                if (item != null) {
                    // The previous entry is unchecked only when a different one is clicked.
                    // Clicking the same entry again toggles it off, while selectedSizeIndex still
                    // points at it.
                    if (dialog.selectedSizeIndex != -1 && dialog.selectedSizeIndex != position) {
                        // 新选中的不是上次选中的 把上次选中的顺带更新了
                        (dialog.mSizeWareModelAdapter.items.getOrNull(dialog.selectedSizeIndex) as ProductModel?)?.isCheck = false
                        dialog.mSizeWareModelAdapter.notifyItemChanged(dialog.selectedSizeIndex,false)
                    }
                    dialog.selectedSizeIndex = position
                    item.isCheck = !item.isCheck
                    dialog.mSizeWareModelAdapter.notifyItemChanged(position,false)
                    dialog.lastClickKind = 1
                    // Reported as kind 1 (size), so a sizeListener clears the colour and asks for
                    // every colour of this size.
                    dialog.onSelect.invoke(1, item, position)
                    dialog.price = AppUtils2.formatPrice(item.price)
                    // showPrice runs before setMaxStock and before selectedDescription is updated,
                    // so quantityListener receives the previous size and stock limit.
                    dialog.showPrice(dialog.price)
                    // setMaxStock clamps the quantity to this model's stock and refreshes both
                    // buttons.
                    dialog.setMaxStock(item.stock.toInt())
                    dialog.selectedDescription = item.description
                    dialog.selectedId = item.id
                }

            }

            else -> {
                val item: ProductModel? = dialog.mColorWareModelAdapter.items.getOrNull(position) as ProductModel?
                if (item != null) {
                    // The colour branch follows the same steps as the size branch, using the
                    // colour adapter and selectedColorIndex.
                    if (dialog.selectedColorIndex != -1 && dialog.selectedColorIndex != position) {
                        // 新选中的不是上次选中的 把上次选中的顺带更新了
                        (dialog.mColorWareModelAdapter.items.getOrNull(dialog.selectedColorIndex) as ProductModel?)?.isCheck = false
                        dialog.mColorWareModelAdapter.notifyItemChanged(dialog.selectedColorIndex,false)
                    }
                    dialog.selectedColorIndex = position
                    item.isCheck = !item.isCheck
                    dialog.mColorWareModelAdapter.notifyItemChanged(position,false)
                    dialog.lastClickKind = 0
                    // Reported as kind 0 (colour), so a sizeListener clears the description and
                    // asks for the sizes of this colour.
                    dialog.onSelect.invoke(0, item, position)
                    dialog.price = AppUtils2.formatPrice(item.price)
                    dialog.showPrice(dialog.price)
                    dialog.setMaxStock(item.stock.toInt())
                    dialog.selectedColor = item.color
                    dialog.selectedId = item.id
                }
            }
        }
    }
}
