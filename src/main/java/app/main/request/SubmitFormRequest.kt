/*
 * Forwards the caller's map unchanged to the update-order API call.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun SubmitFormRequest(mainViewModel: MainViewModel, params: Map<String, @JvmSuppressWildcards Any>) : Any{
    return mainViewModel.mMainApi.updateOrder(params)
}
