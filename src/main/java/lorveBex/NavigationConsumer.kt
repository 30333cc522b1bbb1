/*
 * Maps a fixed index to one navigation route, as a reactive Consumer that ignores its Unit value.
 * The companion holds thirteen shared instances for indexes 0 to 12. Any other index falls into
 * the else branch and opens the order list at index 5, the same as ORDER_TAB_5. Some pairs route
 * the same way: 2 and 3 both open the shopping cart, and 1 and 6 both open user info.
 */
package lorveBex

import io.reactivex.rxjava3.functions.Consumer
import app.common.AppUtils2

class NavigationConsumer(
    private val index: Int
) : Consumer<Unit> {
    companion object {
        /**
         * Each instance keeps only its index, so these shared objects can be reused by any number
         * of subscribers.
         */
        val ADDRESS_LIST = NavigationConsumer(0)
        val USER_INFO = NavigationConsumer(1)
        val SHOP_CAR = NavigationConsumer(2)
        val SHOP_CAR_2 = NavigationConsumer(3)
        val FRIEND_ALL = NavigationConsumer(4)
        val FRIEND_NEW = NavigationConsumer(5)
        val USER_INFO_2 = NavigationConsumer(6)
        val ORDER_TAB_0 = NavigationConsumer(7)
        val ORDER_TAB_1 = NavigationConsumer(8)
        val ORDER_TAB_2 = NavigationConsumer(9)
        val ORDER_TAB_3 = NavigationConsumer(10)
        val ORDER_TAB_4 = NavigationConsumer(11)
        val ORDER_TAB_5 = NavigationConsumer(12)
    }

    override fun accept(c: Unit) {
        when (index) {
            0 -> AppUtils2.buildRoute(
                "/module_main/activity/AddressListActivity",
            ).withInt("type", 0).navigation()

            1 -> AppUtils2.buildRoute("/module_mine/activity/UserInfoActivity").navigation()
            2 -> AppUtils2.buildRoute("/module_main/activity/ShopCarActivity").navigation()
            3 -> AppUtils2.buildRoute("/module_main/activity/ShopCarActivity").navigation()
            // The friend screen gets type 0 for all friends and 1 for new ones.
            4 -> AppUtils2.buildRoute("/module_mine/activity/FriendActivity").withInt("type", 0).navigation()
            5 -> AppUtils2.buildRoute("/module_mine/activity/FriendActivity").withInt("type", 1).navigation()
            6 -> AppUtils2.buildRoute("/module_mine/activity/UserInfoActivity").navigation()
            // The order tab is the index minus 7, so ORDER_TAB_3 holds 10 and opens the order list
            // with index 3.
            7 -> AppUtils2.buildRoute("/module_main/activity/OrderListActivity").withInt("index", 0).navigation()
            8 -> AppUtils2.buildRoute("/module_main/activity/OrderListActivity").withInt("index", 1).navigation()
            9 -> AppUtils2.buildRoute("/module_main/activity/OrderListActivity").withInt("index", 2).navigation()
            10 -> AppUtils2.buildRoute("/module_main/activity/OrderListActivity").withInt("index", 3).navigation()
            11 -> AppUtils2.buildRoute("/module_main/activity/OrderListActivity").withInt("index", 4).navigation()
            else -> AppUtils2.buildRoute("/module_main/activity/OrderListActivity").withInt("index", 5).navigation()
        }
    }
}
