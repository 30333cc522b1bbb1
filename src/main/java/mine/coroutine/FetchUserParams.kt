/*
 * Writes the current user id into the view model's shared params and sends that whole map to
 * mMineApi.removeUser.
 */
package mine.coroutine

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.http.MResult

/**
 * 把当前 userId（为空时用 ""）写入 viewModel.params，再以 params 调用 api.requestUserParams。
 */
suspend fun fetchUserParams(viewModel: MineViewModel): MResult<Boolean> {
    // Any keys already in params from earlier calls are sent along too.
    viewModel.params["userId"] = UserInfoHold.userId ?: ""
    return viewModel.mMineApi.removeUser(viewModel.params)
}
