/*
 * Requests one page of a dynamic's comments, fifteen per page, by writing the arguments into the
 * view model's shared params map.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

suspend fun dynamicCommentsRequest(viewModel: MainViewModel, id: String, pageNum: Int) =
    when (viewModel) {
        else -> {
            // A null user id is sent as an empty string.
            viewModel.params["userId"] = UserInfoHold.userId ?: ""
            viewModel.params["id"] = id
            viewModel.params["pageNum"] = pageNum
            viewModel.params["pageSize"] = 15
            viewModel.mMainApi.queryDynamicComments(viewModel.params)
        }
    }
