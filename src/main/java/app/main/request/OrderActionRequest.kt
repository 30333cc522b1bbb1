/*
 * Queries an order's pay status, setting orderId in the view model's shared params map before the
 * call.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun orderActionRequest(viewModel: MainViewModel, orderId: String) =
    when (viewModel) {
        else -> {
            viewModel.params["orderId"] = orderId
            viewModel.mMainApi.queryPayStatus(viewModel.params)
        }
    }
