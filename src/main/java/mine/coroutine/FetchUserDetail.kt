/*
 * Fetches one user's details by sending a map holding only the given userId to
 * mMineApi.getUserInfo.
 */
package mine.coroutine

import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.http.MResult
import com.yang.lib_common.data.UserInfoData

/**
 * 以 userId 组成 map，调用 api.requestUserDetail 拉取用户详情。
 */
suspend fun fetchUserDetail(userId: String, viewModel: MineViewModel): MResult<UserInfoData> {
    // A new map is built for each call, so no keys carry over between requests.
    val map = mutableMapOf<String, Any?>()
    map["userId"] = userId
    return viewModel.mMineApi.getUserInfo(map)
}
