/*
 * Sends a like-status change for one dynamic through dynamicLike, filling the view model's shared
 * params map with the user, dynamic, status and type 1.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

class DynamicStatusUpdater(
    private val viewModel :MainViewModel,
    private val dynamicId:String,
    private val status:Boolean) {
    suspend fun load():Any?{
        // A missing user id is sent as an empty string.
        viewModel.params["userId"] = UserInfoHold.userId ?: ""
        viewModel.params["dynamicId"] = dynamicId
        viewModel.params["status"] = status
        viewModel.params["type"] = 1

        return viewModel.mMainApi.dynamicLike(viewModel.params)
    }
}
