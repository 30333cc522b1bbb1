/*
 * On click, runs the given action and then dismisses the dialog. Both type values run the same two
 * steps in the same order: action first, then dismiss.
 */
package app.ui.callbacks

import android.view.View
import androidx.fragment.app.DialogFragment

class DialogClickListener(
    private val block:()->Unit,
    private val dialog: DialogFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                block.invoke()
                dialog.dismiss()
            }
            else -> {
                block.invoke()
                dialog.dismiss()
            }
        }
    }
}
