package weldaTo

import com.yang.module_mine.ui.activity.SettingActivity
import com.yang.module_mine.viewmodel.MineViewModel

/**
 * Closes the settings screen, or dismisses its dialog and logs out; the received flag is not consulted.
 */
class SettingDialogHandler(
    private val activity: SettingActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if the value is not a Boolean, though its value is never read.
                value as Boolean
                activity.finish()
            }
            else -> {
                value as Boolean
                // The dialog may be absent, so dismissal is skipped then but logout still runs.
                activity.dialog?.dismiss()
                (activity.mViewModel as MineViewModel).loginOut()
            }
        }
    }
}
