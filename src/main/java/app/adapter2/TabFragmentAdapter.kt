/*
 * Pages a fixed list of fragments in ViewPager2, built from either an activity or a fragment. Both
 * modes give the same page count and fragments, taken straight from the list. Only the activity
 * constructor stores titles.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter : FragmentStateAdapter {
    /**
     * Stays null when the fragment constructor is used, because that constructor ignores
     * titlesList.
     */
    var titles: List<*>? = null
    val fragments: List<Fragment>
    val mode: Int

    constructor(
        fragmentActivity: FragmentActivity,
        fragmentList: ArrayList<Fragment>,
        titlesList: List<*>,
    ) : super(fragmentActivity) {
        mode = 0
        fragments = fragmentList
        titles = titlesList
    }

    constructor(
        fragment: Fragment,
        fragmentList: ArrayList<Fragment>,
        titlesList: ArrayList<*>,
    ) : super(fragment) {
        mode = 1
        fragments = fragmentList
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> fragments.size
            else -> fragments.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (mode) {
            // Returns the list's own instance for the page. The position must lie within the list,
            // or the lookup throws IndexOutOfBoundsException.
            0 -> fragments[position]
            else -> fragments[position]
        }
    }
}
