package mine.coroutine

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.http.MResult
import com.yang.lib_common.data.UserInfoData

/**
 * 拉取当前用户信息，userId 为空时传 ""。
 */
suspend fun fetchUserInfo(viewModel: MineViewModel): MResult<UserInfoData> =
    viewModel.mMineApi.signIn(UserInfoHold.userId ?: "")
