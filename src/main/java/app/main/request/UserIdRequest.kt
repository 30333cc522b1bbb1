/*
 * Writes the current user id into the caller's params map, changing that map, then sends the same
 * map to addAddress.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

class UserIdRequest(private val params: MutableMap<String, Any?>, private val viewModel: MainViewModel) {
    suspend operator fun invoke() = viewModel.mMainApi.addAddress(
        UserInfoHold.userId.let { params["userId"] = it; params })
}
