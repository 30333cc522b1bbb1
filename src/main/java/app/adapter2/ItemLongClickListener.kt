/*
 * Handles long presses in one of two modes. In mode 0, target is a BaseDynamicPagingAdapter whose
 * longClickListener is read at press time. In any other mode, target itself is a (ViewBinding,
 * Int) function.
 */
package app.adapter2

import android.view.View
import androidx.viewbinding.ViewBinding
import viewholder.BindingHolder

class ItemLongClickListener(
    val viewHolder: BindingHolder,
    val target: Any,
    val binding: ViewBinding,
    val mode: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (mode) {
            0 -> {
                val holder = viewHolder
                val adapter = target as BaseDynamicPagingAdapter
                // The position is read at press time. -1 means the holder no longer maps to an
                // adapter position, and then nothing is invoked.
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    adapter.longClickListener?.invoke(binding, position)
                }
            }

            else -> {
                val holder = viewHolder
                val block = target as (ViewBinding, Int) -> Unit
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    block.invoke(binding, position)
                }
            }
        }
        // Returning false leaves the long press unconsumed, so the view's default long-press
        // handling still runs.
        return false
    }
}
