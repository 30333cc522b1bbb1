/*
 * Sets orderId in the view model's shared params map and sends it to the delete-order call.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun DeleteOrderRequest(mainViewModel: MainViewModel,id: String) : Any?{
    mainViewModel.params["orderId"] = id
   return mainViewModel.mMainApi.deleteOrder(mainViewModel.params)
}
