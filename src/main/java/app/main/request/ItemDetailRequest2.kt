/*
 * Fetches a dynamic's detail for the given id and the current user.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

suspend fun itemDetailRequest2(viewModel: MainViewModel, id: String) =
    when (viewModel) {
        else -> {
            // This fresh local map leaves the view model's shared params untouched.
            val params = mutableMapOf<String, Any>()
            params["id"] = id
            params["userId"] = UserInfoHold.userId ?: ""
            viewModel.mMainApi.queryDynamicDetail(params)
        }
    }
