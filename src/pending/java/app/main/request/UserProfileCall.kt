package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

class UserProfileCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MutableList<Map<String, Any>> {
        // Writes into the shared params map, so keys left by earlier calls are sent too.
        viewModel.params["userId"] = UserInfoHold.userId
        return viewModel.mMainApi.queryUserProfile(viewModel.params)
    }
}
