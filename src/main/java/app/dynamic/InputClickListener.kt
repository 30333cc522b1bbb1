package app.dynamic

import android.view.View
import app.common.AppUtils2

/**
 * Click on the comment input of [CommentInputDialog]: opens the soft keyboard on it.
 */
class InputClickListener(val dialog: CommentInputDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // binding is null until the dialog's view exists, so a click before that throws.
        AppUtils2.toggleSoftInput(dialog.binding!!.input, dialog.requireContext(), true)
    }
}
