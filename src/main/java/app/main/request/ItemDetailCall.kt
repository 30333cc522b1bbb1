/*
 * Suspending callable that looks up one order by wrapping the given id in a fresh map under the
 * key id.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.module_main.data.OrderData

class ItemDetailCall(private val itemId: String, private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MResult<OrderData>{
        return viewModel.mMainApi.queryOrderById(mutableMapOf<String, Any>("id" to itemId))
    }
}
