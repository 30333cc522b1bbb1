/*
 * Suspending callable that sends the given list of maps to the main API's createOrder and returns
 * its OrderData result.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.module_main.data.OrderData

class BatchQueryCall(private val viewModel: MainViewModel, private val ids: MutableList<Map<String, Any>>) {
    suspend operator fun invoke(): MResult<OrderData>{
        return viewModel.mMainApi.createOrder(ids)
    }
}
