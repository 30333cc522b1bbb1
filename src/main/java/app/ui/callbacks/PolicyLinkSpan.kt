/*
 * Makes a span in styled text that, when tapped, opens the web page screen through a route
 * carrying a title and a policy URL chosen by kind.
 */
package app.ui.callbacks

import android.text.style.ClickableSpan
import android.view.View
import app.common.AppUtils2
import app.config.ApiConfig

// Even kinds open the privacy policy, odd kinds the service agreement
class PolicyLinkSpan(
    val kind: Int,
) : ClickableSpan() {
    /**
     * The tapped view is not used; the page shown depends only on kind.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kinds 0 and 2 build the same privacy-policy route; 1 and any value not listed here
            // fall to the service-agreement route.
            0 -> AppUtils2.buildRoute("/module_mine/activity/WebActivity")
                .withString("title", "隐私政策")
                .withString("url", ApiConfig.PRIVACY_URL)
                .navigation()

            1 -> AppUtils2.buildRoute("/module_mine/activity/WebActivity")
                .withString("title", "服务协议")
                .withString("url", ApiConfig.SERVICE_URL)
                .navigation()

            2 -> AppUtils2.buildRoute("/module_mine/activity/WebActivity")
                .withString("title", "隐私政策")
                .withString("url", ApiConfig.PRIVACY_URL)
                .navigation()

            else -> AppUtils2.buildRoute("/module_mine/activity/WebActivity")
                .withString("title", "服务协议")
                .withString("url", ApiConfig.SERVICE_URL)
                .navigation()
        }
    }
}
