/*
 * Requests a product's comments, fifteen per page, through a fresh local map.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun productPageRequest(viewModel: MainViewModel, productId: String) =
    when (viewModel) {
        else -> {
            val params = mutableMapOf<String, Any>()
            params["productId"] = productId
            // The page number is read from the view model's pageNum, not passed in as an argument.
            params["pageNum"] = viewModel.pageNum
            params["pageSize"] = 15
            viewModel.mMainApi.queryProductComments(params)
        }
    }
