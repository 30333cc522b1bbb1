/*
 * Stores the young-mode password and on/off flag in the view model's shared params and sends the
 * map to mMineApi.openYoung.
 */
package mine.coroutine

import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.http.MResult
import com.yang.lib_common.data.UserInfoData

/**
 * 青少年模式：把密码和开关写入 viewModel.params，再调用 api.requestYoungMode。
 */
suspend fun setYoungMode(viewModel: MineViewModel, password: String, isOpen: Boolean): MResult<UserInfoData> {
    // Both keys overwrite earlier values and remain in params afterwards.
    viewModel.params["youngPassword"] = password
    viewModel.params["isOpenYoung"] = isOpen
    return viewModel.mMineApi.openYoung(viewModel.params)
}
