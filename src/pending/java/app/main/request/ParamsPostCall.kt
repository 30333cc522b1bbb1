package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class ParamsPostCall(private val viewModel: MainViewModel, private val params: MutableMap<String, Any?>) {
    suspend operator fun invoke(): MutableList<Map<String, Any>> {
        // Uses the caller's map, not the view model's shared params.
        return viewModel.mMainApi.publishDynamic(params)
    }
}
