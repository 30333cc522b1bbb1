/*
 * Sets userId in the view model's shared params map from UserInfoHold and posts the whole map to
 * queryAllMessageCount, returning an Int count.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult

class UserDataCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MResult<Int> {
        viewModel.params["userId"] = UserInfoHold.userId
        return viewModel.mMainApi.queryAllMessageCount(viewModel.params)
    }
}
