/*
 * Opens the user chat info screen through its route when invoked.
 */
package app.chat.ui

import app.common.AppUtils2

object ChatInfoNavigator : () -> Unit {

    override fun invoke() {
        AppUtils2.buildRoute(
            "/module_message/activity/UserChatInfoActivity"
        ).navigation()
    }
}
