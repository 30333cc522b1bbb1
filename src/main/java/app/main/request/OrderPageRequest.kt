package app.main.request

import app.common.AppUtils2
import com.yang.module_main.viewmodel.MainViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class OrderPageRequest(
    private val kind: Int,
    private val viewModel: MainViewModel,
) {
    // Builds the paged flow for this kind and forwards all of its emissions to the collector.
    suspend fun invoke(scope: FlowCollector<Any?>, data: MutableMap<String, Any?>) {
        // Kind 0 and 1 pick their own request types; any other value, negative included, falls
        // back to PageDataRequest. All three share the caller's data map.
        val requestFn = when (kind) {
            0 -> AppUtils2.toRequestBlock(PageFetchRequest(viewModel, data)::invoke)
            1 -> AppUtils2.toRequestBlock(PageResumeRequest(viewModel, data)::invoke)
            else -> AppUtils2.toRequestBlock(PageDataRequest(viewModel, data)::invoke)
        }
        scope.emitAll(requestFn)
    }
}
