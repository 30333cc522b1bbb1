/*
 * Handles a verification-code result by showing a long toast of fixed text plus the code, then
 * posting the code to mVerificationCodeData.
 */
package app.main.request

import com.blankj.utilcode.util.ToastUtils
import com.yang.lib_common.http.MResult
import com.yang.module_main.viewmodel.MainViewModel

class VerificationCodeSent(private val viewModel: MainViewModel) : (MResult<String>) -> Unit {
    override fun invoke(result: MResult<String>) {
        val show = "验证码发送成功" + result.data
        ToastUtils.showLong(show.toString())
        viewModel.mVerificationCodeData.postValue(result.data as String?)
    }
}
