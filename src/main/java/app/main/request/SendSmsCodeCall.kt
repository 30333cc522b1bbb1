/*
 * Suspending callable that asks the main API to send a verification code, passing the phone and
 * the integer codeType as type in a fresh map.
 */
package app.main.request

import com.yang.lib_common.http.MResult
import com.yang.module_main.viewmodel.MainViewModel

class SendSmsCodeCall(private val phone: String, private val codeType: Int, private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MResult<String>{
        return viewModel.mMainApi.sendVerificationCode(
            mutableMapOf<String, Any>("phone" to phone, "type" to codeType)
        )
    }
}
