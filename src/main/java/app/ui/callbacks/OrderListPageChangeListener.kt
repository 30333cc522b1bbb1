/*
 * Reacts to each page selection in the activity's ViewPager2. The selected position picks the
 * OrderListFragment from mFragments, and a SmartRefreshDelay block is launched in that fragment's
 * lifecycleScope, so it ends with the fragment's lifecycle.
 */
package app.ui.callbacks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.yang.module_main.ui.activity.OrderListActivity
import welsaTro.OrderListFragment
import welsaTro.SmartRefreshDelay
import kotlinx.coroutines.launch

class OrderListPageChangeListener(
    private val orderListActivity: OrderListActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // mFragments must follow page order and hold only OrderListFragment instances, otherwise
        // the cast throws.
        val fragment=orderListActivity.mFragments[position] as OrderListFragment
        fragment.lifecycleScope.launch(block = SmartRefreshDelay(fragment))

        Log.i(orderListActivity.TAG, "onPageSelected: $position")


    }
}
