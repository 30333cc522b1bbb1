/*
 * Handles click events on LoginActivity as an RxJava Consumer, with the variant chosen at
 * construction: 0 and 1 open the WebActivity route with the service-agreement or privacy-policy
 * URL from ApiConfig and a matching title, and any other value finishes the activity.
 */
package app.ui.callbacks

import io.reactivex.rxjava3.functions.Consumer
import app.config.ApiConfig
import app.common.AppUtils2
import com.yang.module_main.ui.activity.LoginActivity

class LoginAgreementConsumer(
    private val activity: LoginActivity,
    private val variant: Int
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        when (variant) {
            0 -> {
                val webViewTitle = ApiConfig.SERVICE_URL
                val bundle = AppUtils2.buildRoute("/module_mine/activity/WebActivity")
                    .withString("title", "服务协议")
                // The title and url extras are both set on the same route before navigation()
                // starts it.
                bundle.withString("url", webViewTitle).navigation()
            }

            1 -> {
                val privacyUrl = ApiConfig.PRIVACY_URL
                val bundle = AppUtils2.buildRoute("/module_mine/activity/WebActivity")
                    .withString("title", "隐私政策")
                bundle.withString("url", privacyUrl).navigation()
            }

            else -> activity.finish()
        }
    }
}
