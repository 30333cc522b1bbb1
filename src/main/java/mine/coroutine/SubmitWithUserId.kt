/*
 * Adds the current user id to the caller's map and sends it to mMineApi.dynamicLike.
 */
package mine.coroutine

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.http.MResult
import com.yang.lib_common.data.DynamicData

/**
 * 把当前 userId（可能为空）写入 params，再调用 api.requestSubmit。
 */
suspend fun submitWithUserId(viewModel: MineViewModel, params: MutableMap<String, Any?>): MResult<DynamicData> {
    // The map accepts null, so a missing id is stored as null rather than as an empty string.
    params["userId"] = UserInfoHold.userId
    return viewModel.mMineApi.dynamicLike(params)
}
