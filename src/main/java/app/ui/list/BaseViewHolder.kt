package app.ui.list

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
    private val viewCache = SparseArray<View>()
    fun findView(@IdRes id: Int): View {
        // A view that is missing from the layout is cached as null too, so later lookups for that
        // id search the layout again.
        val view = viewCache[id] ?: convertView.findViewById<View>(id)
            .apply { viewCache.put(id, this) }
        // A view missing from the layout fails like a cast of null to the requested type
        return view ?: throw TypeCastException("null cannot be cast to non-null type T")
    }
    /**
     * Unlike findView, this returns null instead of throwing when the id is absent.
     */
    fun findViewOrNull(@IdRes id: Int): View? = viewCache[id] ?: convertView.findViewById<View>(id)
        .apply { viewCache.put(id, this) }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
