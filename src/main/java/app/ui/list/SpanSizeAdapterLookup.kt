/*
 * Hands each span-size query to a ListFunction3 along with the layout manager and the wrapped
 * lookup; the result must be a Number, as case 0 returns.
 */
package app.ui.list

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeAdapterLookup(
    private val lookupAction: ListFunction3,
    private val layoutManager: GridLayoutManager,
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return (lookupAction.invoke(layoutManager, spanSizeLookup, position) as Number).toInt()
    }

}
