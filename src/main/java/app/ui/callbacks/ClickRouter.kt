/*
 * Turns a fixed integer kind into one click action, and is an RxJava Consumer<Unit> so an instance
 * can go wherever such a consumer is accepted. The companion holds one shared instance for each
 * kind from 0 to 7. accept branches on that kind on every call. Kinds 0–3 do nothing, 4 and 5 open
 * the same address list route, 6 opens a service chat, and every other value opens the shop cart.
 */
package app.ui.callbacks

import app.common.AppUtils2
import app.common.SpUtils
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.AppConfigData
import io.reactivex.rxjava3.functions.Consumer

/**
 * 各功能入口条目的点击路由器
 *
 * 部分条目为空操作，其余跳转到地址列表、客服会话或购物车页面。
 */
class ClickRouter(
    private val kind: Int
) : Consumer<Unit> {

    companion object {
        /** 空操作入口 */
        val NO_OP_FIRST = ClickRouter(0)
        val NO_OP_SECOND = ClickRouter(1)
        val NO_OP_THIRD = ClickRouter(2)
        val NO_OP_FOURTH = ClickRouter(3)

        /** 跳转到收货地址列表页 */
        val OPEN_ADDRESS_LIST = ClickRouter(4)

        /** 与 OPEN_ADDRESS_LIST 行为一致的地址入口 */
        val OPEN_ADDRESS_LIST_ALT = ClickRouter(5)

        /** 打开与官方客服的会话页 */
        val OPEN_SERVICE_CHAT = ClickRouter(6)

        /** 跳转到购物车 */
        val OPEN_SHOP_CART = ClickRouter(7)
    }

    override fun accept(t: Unit) {
        // kind never changes after construction, so an instance always takes the same branch; a
        // negative kind or one above 6 falls to the shop cart branch.
        when (kind) {
            // 空操作分支
            0, 1, 2, 3 -> Unit
            // 跳转到地址列表页
            4 -> AppUtils2.route("/module_main/activity/AddressListActivity")
                .navigation()
            // 与 OPEN_ADDRESS_LIST 路径一致
            5 -> AppUtils2.route("/module_main/activity/AddressListActivity")
                .navigation()
            // 跳转到聊天页，目标用户为 AppConfigData 指定的客服 id
            6 -> {
                // The stored app_config text is parsed with Gson into a nullable AppConfigData;
                // when that gives null, receiveUserId below is passed as null.
                val appConfig = AppUtils2.gson.fromJson<AppConfigData?>(SpUtils.get("{}", "app_config") as String, object : TypeToken<AppConfigData?>() {}.type)
                AppUtils2.route("/module_message/activity/ChatActivity")
                    .withString("receiveUserId", appConfig?.serviceUserId)
                    .withString("receiveName", "官方客服").navigation()
            }
            // 其余：跳转到购物车页
            else -> AppUtils2.route("/module_main/activity/ShopCarActivity")
                .navigation()
        }
    }
}
