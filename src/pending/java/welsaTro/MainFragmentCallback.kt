package welsaTro

import android.view.LayoutInflater
import androidx.activity.result.ActivityResultCallback
import app.ui.binding.SearchBarBinding
import app.util.ToastUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yang.module_main.R

/**
 * Callbacks of MainFragment: the tab strategy gives each post tab a SearchBarBinding custom view
 * titled from tabTitles (position 0 starts selected, as TabStyleListener kind 1 later restyles
 * it); the permission callback takes the result of the push permission request.
 */
class MainFragmentCallback(private val fragment: MainFragment) : TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<Map<String, Boolean>> {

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
            typeBinding.titleText.textSize = fragment.titleSize
        }
    }

    /**
     * A denied permission only tells the user that push messages will not be shown.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.values.any { !it }) {
            ToastUtil.show("未开启通知权限，将无法收到消息提醒")
        }
    }
}
