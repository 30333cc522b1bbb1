package mine.coroutine

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_mine.viewmodel.MineViewModel

/**
 * 拉取当前用户信息，userId 为空时传 ""。
 */
suspend fun fetchUserInfo(viewModel: MineViewModel): Any? =
    viewModel.mMineApi.requestUserInfo(UserInfoHold.userId ?: "")
