/*
 * Adds a product to the shopping cart by writing its fields into the view model's shared params
 * map and sending that map.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

suspend fun AddToCartRequest(
    mainViewModel: MainViewModel,
    id: String,
    sku: String,
    quantity: Int,
    modeId: String
):Any?{
    mainViewModel.params["productId"] = id
    mainViewModel.params["productSku"] = sku
    mainViewModel.params["quantity"] = quantity
    mainViewModel.params["productModelId"] = modeId
    // The user id is read from UserInfoHold at call time rather than passed in.
    mainViewModel.params["userId"] = UserInfoHold.userId
    return mainViewModel.mMainApi.addToShoppingCart(mainViewModel.params)
}
