/*
 * Fetches orders for one order id through the view model's shared params map and
 * queryOrdersByOrderId.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun orderDetailRequest2(viewModel: MainViewModel, orderId: String) =
    when (viewModel) {
        else -> {
            viewModel.params["orderId"] = orderId
            viewModel.mMainApi.queryOrdersByOrderId(viewModel.params)
        }
    }
