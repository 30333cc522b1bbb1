/*
 * Suspending callable that posts the caller's map, whose values may be null, as is to
 * publishDynamic and returns the DynamicData result.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.lib_common.data.DynamicData

class ParamsPostCall(private val viewModel: MainViewModel, private val params: MutableMap<String, Any?>) {
    suspend operator fun invoke(): MResult<DynamicData> {
        return viewModel.mMainApi.publishDynamic(params)
    }
}
