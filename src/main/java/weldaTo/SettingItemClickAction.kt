/*
 * Provides RxJava Consumer actions for settings items, with one shared instance per kind in the
 * companion. Kind 0 does nothing. Kinds 1 to 3 open the web screen with a title and an ApiConfig
 * URL. Kind 4 opens the change-phone screen, and any other kind opens the change-password screen.
 */
package weldaTo

import io.reactivex.rxjava3.functions.Consumer
import app.common.AppUtils2
import app.config.ApiConfig

class SettingItemClickAction( private  val kind:Int) : Consumer<Unit>{
    override fun accept(p1: Unit) {
        when(kind){
            // Empty on purpose, so noopAction takes the click without any effect.
            0->{

            }
            1->{
                // Kinds 1 to 3 route to the same web screen and differ only in the title and url
                // extras.
                AppUtils2.route("/module_mine/activity/WebActivity")
                    .withString("title", "功能介绍")
                    .withString("url", ApiConfig.FUNCTION_INTRO_URL)
                    .navigation()
            }
            2->{
                AppUtils2.route("/module_mine/activity/WebActivity")
                    .withString("title", "服务协议")
                    .withString("url", ApiConfig.SERVICE_URL)
                    .navigation()
            }
            3->{
                AppUtils2.route("/module_mine/activity/WebActivity")
                    .withString("title", "隐私政策")
                    .withString("url", ApiConfig.PRIVACY_URL)
                    .navigation()
            }
            4->{
                AppUtils2.route("/module_mine/activity/ChangePhoneActivity").navigation()

            }
            else->{
                // This branch catches 5 and any other value, so an unexpected kind still opens the
                // password change screen.
                AppUtils2.route("/module_mine/activity/ChangePasswordActivity").navigation()
            }
        }
    }

    /**
     * Instances hold nothing but kind, so one instance per kind is created here and reused.
     */
    companion object{
        @JvmField val noopAction =SettingItemClickAction (0)
        @JvmField val introAction =SettingItemClickAction (1)
        @JvmField val agreementAction =SettingItemClickAction (2)
        @JvmField val privacyAction =SettingItemClickAction (3)
        @JvmField val changePhoneAction =SettingItemClickAction (4)
        @JvmField val changePasswordAction =SettingItemClickAction (5)

    }
}
