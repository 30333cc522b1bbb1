/*
 * Sets userId in the shared params map and calls queryUserNormalAddress; a null user id is sent as
 * an empty string.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

class UserInfoRequest(private val viewModel: MainViewModel) {
    suspend operator fun invoke() = viewModel.mMainApi.queryUserNormalAddress(
        viewModel.params.also { it["userId"] = UserInfoHold.userId ?: "" }
    )
}
