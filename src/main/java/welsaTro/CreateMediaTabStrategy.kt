package welsaTro

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yang.module_main.ui.activity.CreateMediaActivity

/**
 * Tabs of CreateMediaActivity ("选择" / "拍摄"): each tab gets a SearchBarBinding custom view
 * titled from mTitles; position 0 starts in the selected size and colour, the others unselected.
 * TabStyleListener(activity, 3) restyles them when the selection changes.
 */
class CreateMediaTabStrategy(private val activity: CreateMediaActivity) : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * position indexes mTitles directly, so the mediator must not create more tabs than mTitles
     * holds, or this throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) =
        configureTextTab(tab, position, activity, activity.mTitles[position], activity.tabSelectedTextSize, activity.tabTextSize)
}
