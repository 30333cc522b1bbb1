/*
 * Puts the logged-in user's id into the view model's shared params map and sends the whole map to
 * queryUserAddresses for a list of addresses.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.module_main.data.UserAddressData

class UserInfoCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MResult<List<UserAddressData>> {
        viewModel.params["userId"] = UserInfoHold.userId ?: ""
        return viewModel.mMainApi.queryUserAddresses(viewModel.params)
    }
}
