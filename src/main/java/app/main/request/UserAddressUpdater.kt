/*
 * Calls isNormalAddress with the address id and current user id in the shared params map.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

class UserAddressUpdater(
    private val viewModel:MainViewModel,
    private val addressId:String) {
    suspend fun load():Any?{
        viewModel.params["addressId"] = addressId
        // userId is written without the empty-string fallback that the other loaders use.
        viewModel.params["userId"] = UserInfoHold.userId
        return viewModel.mMainApi.isNormalAddress(viewModel.params)
    }
}
