/*
 * Base paging adapter in which each row is a ViewBinding made by the supplied inflater function
 * and held in a BindingHolder. onCreateViewHolder attaches the root click and long-click handlers,
 * plus one handler for each view id registered in the maps. It reads the maps only while creating
 * a holder, so entries must be added before the rows are created. Subclasses fill rows in
 * bindItem, which never receives null.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import welsaTro.ItemClickListener
import viewholder.BindingHolder

abstract class BaseDynamicPagingAdapter(
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    callback: DiffUtil.ItemCallback<Any>
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(callback) {
    /**
     * Uses DynamicDiffCallback, which compares items with equals for both identity and contents.
     */
    constructor(inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) : this(
        inflater,
        DynamicDiffCallback()
    )

    /**
     * Given to the root ItemClickListener through the adapter itself (mode 2).
     */
    var itemClickListener: ((ViewBinding, Int) -> Unit)? = null

    /**
     * Read at the moment of the long press by ItemLongClickListener mode 0, so it can be set or
     * replaced after rows exist. When it is null, a long press does nothing.
     */
    var longClickListener: ((ViewBinding, Int) -> Unit)? = null

    /**
     * Keyed by view id. Registering the same id again replaces the earlier listener, and insertion
     * order sets the order in which listeners are attached.
     */
    val clickListeners = linkedMapOf<Int, (ViewBinding, Int) -> Unit>()

    /**
     * Filled directly through this public map, and read only in onCreateViewHolder.
     */
    val longClickListeners = linkedMapOf<Int, (ViewBinding, Int) -> Unit>()

    fun addViewClickListener(id: Int, clickListener: (ViewBinding, Int) -> Unit) {
        clickListeners[id] = clickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passes false so that RecyclerView, not the inflater, attaches the row to its parent.
        val binding = this.inflater(inflater, parent, false)
        val holder = BindingHolder(binding)
        val rootView = binding.root
        rootView.setOnClickListener(ItemClickListener(holder, 2, this, binding))
        rootView.setOnLongClickListener(ItemLongClickListener(holder, this, binding, 0))
        clickListeners.forEach { (id, listener) ->
            val view = rootView.findViewById<View>(id)
            view?.setOnClickListener(ItemClickListener(holder, 3, listener, binding))
        }
        longClickListeners.forEach { (id, listener) ->
            val view = rootView.findViewById<View>(id)
            view?.setOnLongClickListener(ItemLongClickListener(holder, listener, binding, 1))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingHolder
        // Paging returns null for placeholder positions. Those rows are not bound, so they keep
        // their previous contents.
        val item = getItem(position)
        if (item != null) {
            bindItem(holder.binding, item)
        }
    }

    abstract fun bindItem(binding: ViewBinding, item: Any)
}
