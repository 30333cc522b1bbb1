/*
 * Sends the given order items directly to confirmOrder and returns that call's result when
 * invoked.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel
import com.yang.module_main.data.OrderData

class ConfirmOrderRequest(private val viewModel: MainViewModel, private val items: List<OrderData>) {
    suspend operator fun invoke() = viewModel.mMainApi.confirmOrder(items)
}
