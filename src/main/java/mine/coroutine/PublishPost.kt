/*
 * Fills the view model's shared params with the user id, content and file URL, then sends that map
 * to mMineApi.report.
 */
package mine.coroutine

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.http.MResult

/**
 * 把 userId（为空时用 ""）、内容和文件地址写入 viewModel.params，再调用 api.publishPost。
 */
suspend fun publishPost(viewModel: MineViewModel, es: String, fileUrl: String): MResult<Boolean> {
    // A missing user id is sent as an empty string, and all three keys stay in params for later
    // calls.
    viewModel.params["userId"] = UserInfoHold.userId ?: ""
    viewModel.params["content"] = es
    viewModel.params["fileUrl"] = fileUrl
    return viewModel.mMineApi.report(viewModel.params)
}
