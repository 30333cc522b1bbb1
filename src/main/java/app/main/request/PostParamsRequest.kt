/*
 * Forwards the caller's map unchanged to the API call that sends a dynamic comment.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun PostParamsRequest(mainViewModel: MainViewModel, params: Map<String, @JvmSuppressWildcards Any>) : Any{
    return mainViewModel.mMainApi.sendDynamicComment(params)
}
