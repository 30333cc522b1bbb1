/*
 * Shared no-argument actions. Kind 0, used by openYoungAction, routes to the OpenYoungActivity
 * screen. Any other kind, such as emptyAction, does nothing.
 */
package weldaTo

import app.common.AppUtils2

class OpenYoungNavigation( arity: Int,  private val  kind: Int) : kotlin.jvm.internal.Lambda<Unit>(arity) ,Function0<Unit>{
    override fun invoke() {
        when(kind){
            0 -> {
                AppUtils2.route("/module_mine/activity/OpenYoungActivity").navigation()
            }

        }
    }

    companion object{
        @JvmField val openYoungAction =OpenYoungNavigation (0,0)
        @JvmField val emptyAction =OpenYoungNavigation (0,1)
    }
}
