package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

class UserDataCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MutableList<Map<String, Any>> {
        // Adds to the shared params map, so any earlier keys are sent as well.
        viewModel.params["userId"] = UserInfoHold.userId
        return viewModel.mMainApi.queryAllMessageCount(viewModel.params)
    }
}
