/*
 * Calls updateAllMessageCount with the current user id and status 2, both written into the view
 * model's shared params map.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

suspend fun userStatusRequest(viewModel: MainViewModel) =
    when (viewModel) {
        else -> {
            viewModel.params["userId"] = UserInfoHold.userId
            viewModel.params["status"] = 2
            viewModel.mMainApi.updateAllMessageCount(viewModel.params)
        }
    }
