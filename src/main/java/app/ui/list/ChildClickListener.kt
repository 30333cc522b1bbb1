/*
 * Click listener whose behaviour is chosen by its constructor. Given an adapter and a view holder,
 * it reports the clicked item's index to the adapter's bizLogger, after subtracting the header
 * count. Given a tracker and another listener, it runs that listener and then calls track(1).
 */
package app.ui.list

import android.view.View
import multitype.MultiTypeAdapter
import tracking.ClickTracker

class ChildClickListener : View.OnClickListener {
    /**
     * 0 selects the adapter case and 1 the wrapping case, and target and extra change meaning with
     * it.
     */
    private val mode: Int
    private val target: Any
    private val extra: Any

    constructor(adapter: MultiTypeAdapter, viewHolder: BaseViewHolder) {
        mode = 0
        target = adapter
        extra = viewHolder
    }

    constructor(host: ClickTracker, contentListener: View.OnClickListener) {
        mode = 1
        extra = host
        target = contentListener
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val adapter = target as MultiTypeAdapter
                if (adapter.bizLogger != null) {
                    val position: Int = (extra as BaseViewHolder).adapterPosition
                    // With two entries in headerTypes, adapter position 5 gives item index 3.
                    val realItemPos: Int = position - adapter.headerTypes.size()
                    adapter.bizLogger!!.onItemClick(realItemPos)
                }
            }

            else -> {
                (target as View.OnClickListener).onClick(v)
                (extra as ClickTracker).track(1)
            }
        }
    }
}
