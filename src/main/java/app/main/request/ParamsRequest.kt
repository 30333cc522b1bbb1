/*
 * Forwards the caller's map unchanged to the insert-product API call.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun ParamsRequest(mainViewModel: MainViewModel, params: Map<String, @JvmSuppressWildcards Any>) : Any{
    return mainViewModel.mMainApi.insertProduct(params)
}
