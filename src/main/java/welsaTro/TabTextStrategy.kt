package welsaTro

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tabs of ShopFragment: each tab gets a SearchBarBinding custom view titled from tabTitles;
 * position 0 starts in the selected text size and colour, the others in the normal ones. kind is
 * kept as the caller passes it.
 */
class TabTextStrategy(private val fragment: ShopFragment, val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * position indexes tabTitles, so the tab count must not exceed its size, or this throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) =
        configureTextTab(tab, position, fragment.requireContext(), fragment.tabTitles[position], fragment.selectedTextSize, fragment.normalTextSize)
}
