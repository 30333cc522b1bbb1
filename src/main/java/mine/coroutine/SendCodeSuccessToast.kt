/*
 * Shows a long toast confirming the code was sent, with the result's data appended.
 */
package mine.coroutine

import com.blankj.utilcode.util.ToastUtils
import com.yang.lib_common.http.MResult

/**
 * 提示验证码发送成功，并附上返回结果中的 data。
 */
suspend fun sendCodeSuccessToast(result: MResult<*>) {
    // Null data appears as the text "null".
    ToastUtils.showLong("验证码发送成功${result.data}")
}
