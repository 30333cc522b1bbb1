/*
 * Passes the given cart entries unchanged to the API call that removes them from the shopping
 * cart.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel
import com.yang.module_main.data.ShopCarData

suspend fun BatchIdsRequest(mainViewModel: MainViewModel, ids: List<ShopCarData>) : Any{
    return  mainViewModel.mMainApi.removeFromShoppingCart(ids)
}
