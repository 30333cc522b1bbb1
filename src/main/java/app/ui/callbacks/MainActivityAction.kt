/*
 * A no-argument callback for MainActivity: action 0 navigates to login, and every other action
 * value calls finishAffinity on the activity.
 */
package app.ui.callbacks

import app.common.AppUtils2
import com.yang.module_main.ui.activity.MainActivity

class MainActivityAction(
    private val activity: MainActivity,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when(action) {
        0 -> {
            AppUtils2.navigateToLogin(activity)
        }
        else -> {
            activity.finishAffinity()
        }
    }}
}
