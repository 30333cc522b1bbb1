/*
 * Sets orderId in the view model's shared params map and sends that map to cancel a return order.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun CancelOrderRequest2(mainViewModel: MainViewModel,id: String) : Any?{
    mainViewModel.params["orderId"] = id
    return mainViewModel.mMainApi.cancelReturnOrder(mainViewModel.params)
}
