package mine.coroutine

import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.http.MResult

/**
 * 以 phone 和 type 组成 map，调用 api.requestVerifyCode 发送验证码。
 */
suspend fun sendVerifyCode(phone: String, type: Int, viewModel: MineViewModel): MResult<String> {
    // Builds a fresh map each call, so no keys from viewModel.params leak into this request.
    val map = mutableMapOf<String, Any?>()
    map["phone"] = phone
    map["type"] = type
    return viewModel.mMineApi.sendVerificationCode(map)
}
