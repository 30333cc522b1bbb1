/*
 * Fills the shared params map with the target user, the view model's pageNum, the video flag and a
 * page size of 15, then requests that page from queryMineDynamics.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.lib_common.data.DynamicData

class UserVideosCall(private val viewModel: MainViewModel, private val userId: String, private val isVideo: Boolean) {
    suspend operator fun invoke(): MResult<List<DynamicData>> {
        viewModel.params["userId"] = userId
        // Viewing someone else's list: also send the logged-in user's id
        if (userId != UserInfoHold.userId){
            // If the logged-in id is null it never equals userId, so otherUserId is written as
            // null.
            viewModel.params["otherUserId"] = UserInfoHold.userId
        }
        viewModel.params["pageNum"] = viewModel.pageNum
        viewModel.params["isVideo"] = isVideo
        viewModel.params["pageSize"] = 15
        return viewModel.mMainApi.queryMineDynamics(viewModel.params)
    }
}
