/*
 * Suspending callable that passes the list of maps unchanged to sendOrderComment and returns the
 * resulting list of OrderCommentData.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.module_main.data.OrderCommentData

class BatchSubmitCall(private val viewModel: MainViewModel, private val items: MutableList<Map<String, Any>>) {
    suspend operator fun invoke(): MResult<List<OrderCommentData>>{
        return viewModel.mMainApi.sendOrderComment(items)
    }
}
