/*
 * No-argument callback in which only kind 2 acts. It opens the young-mode route, and every other
 * kind does nothing.
 */
package app.ui.callbacks

import app.common.AppUtils2

/**
 * 无参回调，kind=2 时跳转 `/module_mine/activity/OpenYoungActivity`，其余 kind 不做任何事。
 */
class YoungModeNavigator private constructor(private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            2 -> (AppUtils2.buildPostcard("/module_mine/activity/OpenYoungActivity").navigation())
            else -> Unit
        }
    }

    /**
     * The constructor is private, so these five instances are the only ones. openYoung is the only
     * one that navigates.
     */
    companion object {
        val noopFirst = YoungModeNavigator(0)
        val noopSecond = YoungModeNavigator(1)
        val openYoung = YoungModeNavigator(2)
        val noopFourth = YoungModeNavigator(3)
        val noopFifth = YoungModeNavigator(4)
    }
}
