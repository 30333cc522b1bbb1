package weldaTo

import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.functions.Consumer
import app.dynamic.ActionHandler
import com.yang.module_mine.ui.activity.SettingActivity
import com.yang.module_mine.viewmodel.MineViewModel
import app.mediapreview.ChatDialogFragment
import kotlinx.coroutines.launch

/**
 * Handles an event of the settings screen: logs out, starts a coroutine in the screen's scope or shows a dialog.
 */
class DialogCallback(
    private val activity: SettingActivity,
    private val mode: Int
) : Consumer<Unit> {
    override fun accept(value: Unit) {
        when (mode) {
            // Mode 0 logs out directly, with no confirmation dialog.
            0 -> (activity.mViewModel as MineViewModel).loginOut()
            // The coroutine is tied to the screen's lifecycle and is cancelled when the screen is
            // destroyed.
            1 -> activity.lifecycleScope.launch(block = SettingTaskCoroutine(activity))
            else -> {
                val dialog = ChatDialogFragment()
                // The dialog is kept on the screen so a later handler can dismiss it.
                activity.dialog = dialog
                // Action 9 is what the dialog reports back to when it is confirmed.
                dialog.bindCallback = ActionHandler(activity, 9) as Function2<*, *, Unit>
                dialog.showSafely(activity.supportFragmentManager)
            }
        }
    }
}
