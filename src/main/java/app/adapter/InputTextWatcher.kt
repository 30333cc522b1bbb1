/*
 * Routes text-change callbacks by tag. Tag 0 acts in onTextChanged: it updates an order remark's
 * character counter and stores the text in its OrderData. Any other tag acts in afterTextChanged:
 * it queries dynamic titles for the comment text, or clears the suggestion list when that text is
 * empty.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import app.binding.ArticleDetailBinding as DynamicDetailBinding
import util.text.StringUtils
import com.yang.module_main.data.OrderData
import com.yang.module_main.ui.activity.PublishDynamicActivity

class InputTextWatcher(
    val owner: Any,
    val target: Any,
    val tag: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (tag) {
            0 -> ignoreTextChange(start, before, count, s)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (tag) {
            0 -> {}
            else -> ignoreEditable(s)
        }
    }

    private fun ignoreEditable(text: Editable?) {
        val editText = (owner as DynamicDetailBinding).commentEdit.text.toString()
        val isNoEmpty = !StringUtils.isEmpty(editText)
        val activity = target as PublishDynamicActivity
        if (isNoEmpty) {
            activity.mViewModel.queryDynamicTitle(editText)
        } else {
            // Submitting null clears the title suggestions while the comment field is empty.
            activity.mDynamicTitleAdapter.submitList(null)
        }
    }

    private fun ignoreTextChange(before: Int, start: Int, count: Int, s: CharSequence?) {
        val holder = owner as OrderRemarkHolder
        // Reads the full text from the edit field rather than from the callback arguments; for 12
        // characters the counter shows "12/150".
        val editText = holder.binding.contentEdit.text.toString()
        val charCount = editText.length
        holder.binding.countText.text = "${charCount}/${150}"
        (target as OrderData).content = editText
    }
}
