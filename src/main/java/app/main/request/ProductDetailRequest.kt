/*
 * Fetches one product's detail, using a fresh local map that carries only productId.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun productDetailRequest(viewModel: MainViewModel, productId: String) =
    when (viewModel) {
        else -> {
            val params = mutableMapOf<String, Any>()
            params["productId"] = productId
            viewModel.mMainApi.queryProductDetail(params)
        }
    }
