/*
 * Fills the view model's shared params map from its text fields and posts the whole map to login.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoData
import com.yang.lib_common.http.MResult
import com.yang.module_main.viewmodel.MainViewModel

class LoginCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MResult<UserInfoData>{
        // loginType 0 adds password and any other value adds verification; the other mode's key is
        // not removed from the map.
        if (viewModel.loginType == 0) {
            viewModel.params["password"] = viewModel.passwordText
        } else {
            viewModel.params["verification"] = viewModel.verificationText
        }
        viewModel.params["phone"] = viewModel.phoneText
        return viewModel.mMainApi.login(viewModel.params)
    }
}
