/*
 * Waits 300 ms, then scrolls scrollView so that view rises to a fixed screen height derived from
 * the search bar. mCurrentPage holds that height and is computed only while it is still 0. A view
 * already above it causes no scroll.
 */
package app.ui.callbacks

import android.util.Log
import android.view.View
import app.binding.HomeBinding
import com.yang.module_main.ui.activity.DynamicDetailActivity
import kotlinx.coroutines.delay

suspend fun ScrollPositionCoroutine(activity: DynamicDetailActivity, view: View) {
    delay(300)
    if (activity.mCurrentPage == 0) {
        val location = IntArray(2)
        (activity.mViewBinding as HomeBinding).searchBar.getLocationOnScreen(location)
        // For example, a bar at screen y 200 with height 80 gives 200 − 80 + 50 = 170, and a view
        // at y 600 then scrolls by 430.
        activity.mCurrentPage = (location.get(1) - (activity.mViewBinding as HomeBinding).searchBar.getHeight()) + 50
    }
    // 相对于屏幕的0点的
    view.getLocationOnScreen(activity.location)
    val an = activity.location.get(1)
    Log.i(activity.TAG, "sss:${activity.mCurrentPage} ${an} \$${(an - activity.mCurrentPage)} ${an - activity.mCurrentPage + an} ")
    if (an < activity.mCurrentPage) {
        // 消息已经出现在可视区域，不动
    } else {
        val scrollView = (activity.mViewBinding as HomeBinding).scrollView
        scrollView.smoothScrollBy(0, an - activity.mCurrentPage)
    }
}
