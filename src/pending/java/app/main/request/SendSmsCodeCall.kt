package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class SendSmsCodeCall(private val phone: String, private val codeType: Int, private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MutableList<Map<String, Any>>{
        // Builds a fresh map, so shared view model params are not sent with the code request.
        return viewModel.mMainApi.sendSmsCode(
            mutableMapOf("phone" to phone, "type" to codeType)
        )
    }
}
