package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class BatchQueryCall(private val viewModel: MainViewModel, private val ids: MutableList<Any>) {
    suspend operator fun invoke(): MutableList<Map<String, Any>>{
        // Passes the id list straight through; shared params are not used.
        return viewModel.mMainApi.createOrder(ids)
    }
}
