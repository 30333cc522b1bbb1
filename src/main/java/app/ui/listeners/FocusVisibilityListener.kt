/*
 * Shows the trailing icon while the field has focus and removes it from layout (GONE) when focus
 * leaves; all three mode branches do the same thing, so mode does not change the behaviour.
 */
package app.ui.listeners

import android.view.View
import app.ui.binding.EditorBinding

class FocusVisibilityListener(
    val binding: EditorBinding,
    val mode: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (mode) {
            DEFAULT_MODE -> binding.trailingIcon.visibility = if (hasFocus) View.VISIBLE else View.GONE
            1 -> binding.trailingIcon.visibility = if (hasFocus) View.VISIBLE else View.GONE
            else -> binding.trailingIcon.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
