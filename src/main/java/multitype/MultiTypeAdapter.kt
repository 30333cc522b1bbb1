package multitype

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseViewHolder
import app.ui.list.ChildClickListener
import app.ui.list.ItemLongClickListener
import app.ui.list.ListFunction3
import app.ui.list.SpanSizeAdapterLookup

/**
 * List adapter with header and footer views. Headers come first and footers last; each header or
 * footer view is its own view type (the key it is stored under). Item clicks go to [bizLogger]
 * with the position among the items (headers not counted).
 */
abstract class MultiTypeAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /** Header views by view type. */
    val headerTypes = SparseArray<View>()

    /** Footer views by view type. */
    val footerTypes = SparseArray<View>()

    /** Receives item clicks; null ignores them. */
    var bizLogger: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /** Number of items, headers and footers not counted. */
    abstract fun getRealItemCount(): Int

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder

    abstract fun onBindItemViewHolder(holder: BaseViewHolder, position: Int)

    /**
     * Example: 2 headers, 5 items and 1 footer give 8 rows.
     */
    override fun getItemCount(): Int = headerTypes.size() + getRealItemCount() + footerTypes.size()

    override fun getItemViewType(position: Int): Int {
        val itemEnd = headerTypes.size() + getRealItemCount()
        return when {
            // With that example, positions 0–1 are header keys, 2–6 are DEFAULT_TYPE and 7 is the
            // footer key. Header and footer keys must differ from DEFAULT_TYPE and from each
            // other.
            position < headerTypes.size() -> headerTypes.keyAt(position)
            position >= itemEnd -> footerTypes.keyAt(position - itemEnd)
            else -> BaseViewHolder.DEFAULT_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Headers are checked first, so a key in both arrays gives the header. Header and footer
        // holders get no click listeners.
        headerTypes[viewType]?.let { return BaseViewHolder(it) }
        footerTypes[viewType]?.let { return BaseViewHolder(it) }
        val holder = onCreateItemViewHolder(parent, viewType)
        holder.itemView.setOnClickListener(ChildClickListener(this, holder))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Header and footer rows have nothing to bind.
        if (position < headerTypes.size() || position >= headerTypes.size() + getRealItemCount()) return
        // Header offset: row 2 in the example is item 0.
        onBindItemViewHolder(holder, position - headerTypes.size())
    }

    /** In a grid, headers and footers span the whole row (ListFunction3 case 0). */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        // Wraps the previous lookup, which still decides the span for item rows.
        layoutManager.spanSizeLookup =
            SpanSizeAdapterLookup(ListFunction3(this, 0), layoutManager, layoutManager.spanSizeLookup)
    }
}
