/*
 * Mode selects the callback: mode 0 sends the typed text with the joined image list to the view
 * model, and any other mode reacts to a result flag.
 */
package weldaTo

import com.yang.module_mine.ui.activity.SuggestionActivity
import com.yang.module_mine.viewmodel.MineViewModel
import app.common.AppUtils2
import app.util.ToastUtil

/**
 * Submits a suggestion with its images, or confirms a finished submission and closes the screen.
 */
class SuggestionSubmitHandler(
    private val activity: SuggestionActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A non-list value throws ClassCastException here, before anything is reported.
                val image = value as List<String>
                (activity.mViewModel as MineViewModel).report(
                    activity.mViewBinding.input.text.toString(),
                    AppUtils2.joinList(image)
                )
            }
            else -> if (value as Boolean) {
                // Reached only on true; false leaves the screen open.
                ToastUtil.show("感谢您提供的信息，我们将尽快处理")
                activity.finish()
            }
        }
    }
}
