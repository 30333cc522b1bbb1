package listeners

import android.view.View

/**
 * Long-press listener set on the tab views of the tab screens; [kind] names the screen whose tab
 * it is set on. Every kind consumes the long press, so a tab shows no tooltip and does nothing on
 * a long press.
 */
class TabLongClickListener(@JvmField val kind: Int) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // Returning true consumes the long press.
        return true
    }
}
