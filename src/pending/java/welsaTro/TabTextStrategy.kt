package welsaTro

import android.view.LayoutInflater
import app.ui.binding.SearchBarBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yang.module_main.R

/**
 * Tabs of ShopFragment: each tab gets a SearchBarBinding custom view titled from tabTitles;
 * position 0 starts in the selected text size and colour, the others in the normal ones. kind is
 * kept as the caller passes it.
 */
class TabTextStrategy(private val fragment: ShopFragment, val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val context = fragment.requireContext()
        val typeBinding = SearchBarBinding.inflate(LayoutInflater.from(context))
        typeBinding.titleText.text = fragment.tabTitles[position]
        tab.customView = typeBinding.rootLayout
        if (position == 0) {
            typeBinding.titleText.setTextColor(context.getColor(R.color.colorMain))
            typeBinding.titleText.textSize = fragment.selectedTextSize
        } else {
            typeBinding.titleText.setTextColor(context.getColor(R.color.deepText))
            typeBinding.titleText.textSize = fragment.normalTextSize
        }
    }
}
