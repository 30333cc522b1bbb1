package app.ui.list

import android.view.View
import multitype.MultiTypeAdapter

class ItemLongClickListener
/**
 * Constructor
 *
 * @param adapter         Adapter object
 * @param viewHolder      Holder
 */(private val adapter: MultiTypeAdapter, private val viewHolder: BaseViewHolder) :
    View.OnLongClickListener {
    // This listener returns false on every path, so the long click always passes on to other
    // handlers.
    override fun onLongClick(v: View): Boolean {
        if (adapter.bizLogger != null) {
            val position = viewHolder.adapterPosition
            // Get the real item position without calculating the type of header
            val realItemPos =
                position - adapter.headerTypes.size()
            // The computed position is not passed anywhere; only the logger's class is read.
            adapter.bizLogger!!.javaClass
            // The long click is never consumed
            return false
        }
        return false
    }
}
