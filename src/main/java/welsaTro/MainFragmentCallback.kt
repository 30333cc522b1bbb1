package welsaTro

import androidx.activity.result.ActivityResultCallback
import app.util.ToastUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Callbacks of MainFragment: the tab strategy gives each post tab a SearchBarBinding custom view
 * titled from tabTitles (position 0 starts selected, as TabStyleListener kind 1 later restyles
 * it); the permission callback takes the result of the push permission request.
 */
class MainFragmentCallback(private val fragment: MainFragment) : TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<Map<String, Boolean>> {

    /**
     * position indexes tabTitles. requireContext() throws if the fragment is no longer attached
     * when the mediator configures its tabs.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) =
        configureTextTab(tab, position, fragment.requireContext(), fragment.tabTitles[position], fragment.selectedTextSize, fragment.titleSize)

    /**
     * A denied permission only tells the user that push messages will not be shown.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        // One denied entry among the requested permissions is enough to show the toast. An empty
        // result map shows nothing.
        if (result.values.any { !it }) {
            ToastUtil.show("未开启通知权限，将无法收到消息提醒")
        }
    }
}
