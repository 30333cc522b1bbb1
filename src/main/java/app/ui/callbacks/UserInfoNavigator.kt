/*
 * Item-click handler that opens UserInfoActivity through the route builder, with the clicked
 * DynamicMessageData's userId as the userId extra. The two Int arguments are ignored, and the
 * companion holds a single shared instance.
 */
package app.ui.callbacks

import android.view.View
import app.common.AppUtils2
import com.yang.lib_common.data.DynamicMessageData

class UserInfoNavigator : Function4<Int, Int, DynamicMessageData, View, Unit> {

    override fun invoke(p1: Int, p2: Int, item: DynamicMessageData, view: View) {
        val userId = item.userId
        val bundle = AppUtils2.buildRoute("/module_mine/activity/UserInfoActivity")
        bundle.withString("userId", userId).navigation()
    }

    companion object {

        val userInfoNavigator = UserInfoNavigator()

    }
}
