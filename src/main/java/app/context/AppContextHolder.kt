package app.context

import com.yang.lib_common.app.BaseApplication

/**
 * The running application, for code that has no context of its own. BaseApplication sets its
 * instance in attachBaseContext, so this is usable from then on.
 */
object AppContextHolder {

    /**
     * If called before BaseApplication's attachBaseContext, there is no instance to return yet.
     */
    @JvmStatic
    fun getApplication(): BaseApplication = BaseApplication.instance
}
