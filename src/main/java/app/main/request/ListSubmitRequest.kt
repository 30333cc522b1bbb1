/*
 * Sends the given list of maps unchanged to the pay-order API call.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun  ListSubmitRequest(mainViewModel: MainViewModel, ids: List<Map<String, Any?>>): Any{
    return  mainViewModel.mMainApi.payOrder(ids)
}
