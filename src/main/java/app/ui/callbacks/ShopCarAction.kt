/*
 * Runs a shopping cart action: mode 0 reloads the cart, and any other mode removes every checked
 * item through the view model.
 */
package app.ui.callbacks

import com.yang.module_main.data.ShopCarData
import com.yang.module_main.ui.activity.ShopCarActivity
import com.yang.module_main.viewmodel.MainViewModel

class ShopCarAction(
    val activity: ShopCarActivity,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> (activity.mViewModel as MainViewModel).queryShoppingCar()
            else -> {
                // Each item is cast to ShopCarData, so an item of another type throws.
                val selectedItem =
                    activity.mShopCarAdapter.items.filter { (it as ShopCarData).isCheck } as MutableList<ShopCarData>
                // No removal is requested when nothing is checked.
                if (selectedItem.isNotEmpty()) {
                    (activity.mViewModel as MainViewModel).removeShoppingCar(selectedItem)
                }
            }
        }
    }
}
