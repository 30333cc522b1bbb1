/*
 * Sends a like status through dynamicCommonLike by writing the user, dynamic id, target id and
 * status into the view model's shared params map.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

suspend fun dynamicStatusRequest(viewModel: MainViewModel, dynamicId: String, id: String, status: Boolean) =
    when (viewModel) {
        else -> {
            viewModel.params["userId"] = UserInfoHold.userId ?: ""
            viewModel.params["dynamicId"] = dynamicId
            viewModel.params["id"] = id
            viewModel.params["status"] = status
            // Every call sends type 2.
            viewModel.params["type"] = 2
            viewModel.mMainApi.dynamicCommonLike(viewModel.params)
        }
    }
