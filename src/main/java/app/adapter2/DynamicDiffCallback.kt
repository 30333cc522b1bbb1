/*
 * Compares paged items with equals for both identity and contents, so only equal objects count as
 * the same, unchanged item.
 */
package app.adapter2

import androidx.recyclerview.widget.DiffUtil

class DynamicDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}
