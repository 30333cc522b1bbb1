/*
 * A click handler that opens the user info screen with the clicked item's userId and ignores the
 * other arguments.
 */
package app.dynamic

import android.view.View
import app.common.AppUtils2
import com.yang.lib_common.data.DynamicMessageData

class OpenUserInfoAction : Function4<Int,Int, DynamicMessageData, View, Unit> {
    override fun invoke(position: Int,childPosition: Int, item: DynamicMessageData, view: View) {
        AppUtils2.buildRoute("/module_mine/activity/UserInfoActivity")
            .withString("userId", item.userId)
            .navigation()
    }

    companion object{
        /**
         * The class holds no state, so this one shared instance can serve every caller.
         */
        val instance = OpenUserInfoAction()
    }

}
