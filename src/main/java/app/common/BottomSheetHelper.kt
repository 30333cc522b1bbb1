package app.common

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Follows the soft keyboard over [setup]'s view: on each change the listener gets
 * (visible: Boolean, height in px: Int); with padToKeyboard the view's bottom padding follows the
 * keyboard height, so the bottom container stays above it.
 */
class BottomSheetHelper {

    private var lastVisible: Boolean? = null

    fun setup(view: View, padToKeyboard: Boolean, listener: (Any, Any) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // On visibility changes listener gets visible as a Boolean and the keyboard height in
            // px; a hidden keyboard gives 0.
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (padToKeyboard) {
                val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // Padding excludes the navigation bar: keyboard 900 px over a 126 px bar gives
                // 774; a hidden keyboard gives 0.
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, (imeHeight - navHeight).coerceAtLeast(0))
            }
            // listener fires on visibility changes only, not on height changes; the first callback
            // always fires, since lastVisible starts null.
            if (lastVisible != visible) {
                lastVisible = visible
                listener(visible, imeHeight)
            }
            // Insets are passed on unconsumed, so child views still receive them.
            insets
        }
    }

    /** Same as [setup], the listener gets only whether the keyboard is visible. */
    fun attach(view: View, padToKeyboard: Boolean, listener: (Boolean) -> Unit) {
        setup(view, padToKeyboard) { visible, _ -> listener(visible as Boolean) }
    }
}
