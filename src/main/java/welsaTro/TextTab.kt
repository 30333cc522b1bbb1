package welsaTro

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.SearchBarBinding
import com.google.android.material.tabs.TabLayout
import com.yang.module_main.R

/**
 * Gives a tab a SearchBarBinding custom view titled [title]; position 0 starts in the selected
 * text size and colour, the others in the normal ones (TabStyleListener restyles them later).
 */
fun configureTextTab(tab: TabLayout.Tab, position: Int, context: Context, title: String, selectedSize: Float, normalSize: Float) {
    // A fresh binding is inflated per tab without a parent, so every tab owns its own title view.
    val typeBinding = SearchBarBinding.inflate(LayoutInflater.from(context))
    typeBinding.titleText.text = title
    tab.customView = typeBinding.rootLayout
    // The initial style assumes the first tab is selected. If the pager starts on another page,
    // the look is out of step until TabStyleListener restyles the tabs.
    if (position == 0) {
        typeBinding.titleText.setTextColor(context.getColor(R.color.colorMain))
        typeBinding.titleText.textSize = selectedSize
    } else {
        typeBinding.titleText.setTextColor(context.getColor(R.color.deepText))
        typeBinding.titleText.textSize = normalSize
    }
}
