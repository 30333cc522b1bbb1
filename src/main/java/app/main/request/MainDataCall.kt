/*
 * Suspending callable taking no parameters that fetches the UserBackAddressData result from the
 * main API's queryUserBackAddress.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.module_main.data.UserBackAddressData

class MainDataCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MResult<UserBackAddressData>{
        return viewModel.mMainApi.queryUserBackAddress()
    }
}
