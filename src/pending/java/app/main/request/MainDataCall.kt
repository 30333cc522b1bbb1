package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class MainDataCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MutableList<Map<String, Any>>{
        // Takes no parameters; the view model only supplies the API.
        return viewModel.mMainApi.queryUserBackAddress()
    }
}
