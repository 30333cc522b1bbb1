package viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Row holder of the paging adapters: keeps the row's binding, whose root is the item view.
 */
class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
