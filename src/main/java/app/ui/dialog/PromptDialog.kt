package app.ui.dialog

import androidx.fragment.app.FragmentManager
import app.mediapreview.BaseBottomDialog
import binding2.LabelRowBinding

/**
 * Bottom menu of an own post (edit / delete); [configurator] binds the rows when the view is made.
 */
class PromptDialog : BaseBottomDialog<LabelRowBinding>() {

    /**
     * The getter wraps bindingCallback with casts, so a dialog or binding of another type throws
     * ClassCastException when called.
     */
    var configurator: (Any?, Any?) -> Unit
        get() = { dialog, binding ->
            @Suppress("UNCHECKED_CAST")
            bindingCallback.invoke(dialog as BaseBottomDialog<LabelRowBinding>, binding as LabelRowBinding)
        }
        set(value) {
            // Assigned straight to the base dialog's bindingCallback.
            bindingCallback = value
        }

    override fun initViewBinding(): LabelRowBinding = LabelRowBinding.inflate(layoutInflater, container, false)

    fun show(manager: FragmentManager) = showIfNotAdded(manager)
}
