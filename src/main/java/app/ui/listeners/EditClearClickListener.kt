/*
 * Clears the text of a custom edit view's inner field when clicked; every type value, including
 * unknown ones, takes the same path.
 */
package app.ui.listeners

import android.view.View
import com.yang.lib_common.widget.CustomEditView

class EditClearClickListener(
    private val editView: CustomEditView,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                editView.mBinding.editText.setText("")
            }

            1 -> {
                editView.mBinding.editText.setText("")
            }

            else -> {
                editView.mBinding.editText.setText("")
            }
        }
    }

}
