package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class BatchSubmitCall(private val viewModel: MainViewModel, private val items: MutableList<Any>) {
    suspend operator fun invoke(): MutableList<Map<String, Any>>{
        // Sends the caller's list as the body, not the shared params map.
        return viewModel.mMainApi.sendOrderComment(items)
    }
}
