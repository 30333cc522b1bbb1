/*
 * Puts the order id and cancel reason into the view model's shared params map, then sends that map
 * through cancelOrder and returns its result.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class CancelOrderRequest(
    private val viewModel: MainViewModel,
    private val orderId: String,
    private val cancelReason: String,
) {
    suspend operator fun invoke(): Any? {
        viewModel.params["orderId"] = orderId
        viewModel.params["cancelReason"] = cancelReason
        return viewModel.mMainApi.cancelOrder(viewModel.params)
    }
}
