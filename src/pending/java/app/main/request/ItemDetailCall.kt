package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class ItemDetailCall(private val itemId: String, private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MutableList<Map<String, Any>>{
        // Sends only the id in a fresh map, so shared view model params are not included.
        return viewModel.mMainApi.queryOrderById(mutableMapOf("id" to itemId))
    }
}
