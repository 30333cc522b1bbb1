package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

class UserInfoCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MutableList<Map<String, Any>> {
        // A null user id is sent as an empty string rather than null.
        viewModel.params["userId"] = UserInfoHold.userId ?: ""
        return viewModel.mMainApi.queryUserAddresses(viewModel.params)
    }
}
