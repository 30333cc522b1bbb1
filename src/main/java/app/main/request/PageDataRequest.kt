package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun pageDataRequest(viewModel: MainViewModel,params : MutableMap<String, Any>,pageNum : Int) =
    when (viewModel) {
        else -> {
            // Mutates the caller's map, so pageNum stays set in it after the call.
            params["pageNum"] = pageNum
            viewModel.mMainApi.queryProducts(params).data
        }
    }
