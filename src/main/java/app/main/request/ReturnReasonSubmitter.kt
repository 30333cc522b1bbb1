/*
 * Submits a return through returnOrder with the id, reason and description, written into the view
 * model's shared params map, where keys from earlier requests remain.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class ReturnReasonSubmitter(
    private val viewModel:MainViewModel,
    private val id:String,
    private val reBackReason:String,
    private val reBackDesc:String) {
    suspend fun load():Any?{
        viewModel.params["id"] = id
        viewModel.params["reBackReason"] = reBackReason
        viewModel.params["reBackDesc"] = reBackDesc
         return viewModel.mMainApi.returnOrder(viewModel.params)
    }
}
