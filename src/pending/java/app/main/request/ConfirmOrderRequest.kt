package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class ConfirmOrderRequest(private val viewModel: MainViewModel, private val items: List<Any?>) {
    /**
     * Items are passed as given; the shared params map is not used.
     */
    suspend operator fun invoke() = viewModel.mMainApi.confirmOrder(items)
}
