/*
 * After each change, writes an edit text's contents into the ProductModel at a fixed row of the
 * add-ware size or spec list, then tells the activity that its result data changed.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import app.binding.EditTextBinding
import app.util.ListUtils
import com.yang.module_main.data.ProductModel
import com.yang.module_main.ui.activity.AddWareActivity

class ProductTextWatcher(
    val activity: AddWareActivity,
    val position: Int,
    val binding: ViewBinding,
    val mode: Int
) : TextWatcher {

    /**
     * Neither branch does anything before the text changes.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    // Mode 0 edits the size description, any other mode the spec color
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            // The position is fixed when the watcher is built, so the watcher must be replaced
            // when its view is bound to another row; if the row is missing, the write is skipped
            // but changeResultData still runs.
            0 -> {
                val give = ListUtils.getOrNull(position, activity.mAddSizeAdapter.items) as ProductModel?
                give?.let { it.description = (binding as EditTextBinding).editText.text.toString() }
                AddWareActivity.changeResultData(activity)
            }
            else -> {
                val give = ListUtils.getOrNull(position, activity.mAddSpecsAdapter.items) as ProductModel?
                give?.let { it.color = (binding as EditTextBinding).editText.text.toString() }
                AddWareActivity.changeResultData(activity)
            }
        }
    }
}
