/*
 * Suspending callable with no parameters that asks the main API's queryAllTypes for the list of
 * WareTypeData.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.module_main.data.WareTypeData

class ConfigCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MResult<List<WareTypeData>>{
        return viewModel.mMainApi.queryAllTypes()
    }
}
