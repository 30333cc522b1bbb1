/*
 * Click listener whose type chooses the action and how the three arguments are cast. Type 0
 * confirms a list of orders and type 1 deletes an order named by a string, both through the
 * fragment's view model, and then the dialog is dismissed. Types 2 and 3 pass a binding and the
 * holder's current adapter position to an item callback. Type 2 takes that callback from the
 * paging adapter, and type 3 is given it directly.
 */
package welsaTro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter2.BaseDynamicPagingAdapter
import app.mediapreview.BaseDialogFragment
import com.yang.module_main.data.OrderData
import viewholder.BindingHolder as ItemViewHolder

class ItemClickListener (val firstArg: Any?,
    val type: Int,
    val secondArg: Any?, val thirdArg: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val it1 = firstArg as OrderListFragment
                val it2 = secondArg as MutableList<OrderData>
                val dialog = thirdArg as BaseDialogFragment<*>
                // Dismiss runs after the view model call, so the dialog stays open if that call
                // throws.
                it1.mViewModel.confirmOrder(it2)
                dialog.dismiss()
            }
            1 -> {
                val it1 = firstArg as OrderListFragment
                val it2 = secondArg as String
                val dialog = thirdArg as BaseDialogFragment<*>
                it1.mViewModel.deleteOrder(it2)
                dialog.dismiss()
            }
            2 -> {
                val it1 = firstArg as ItemViewHolder
                val itemClickListener = secondArg as BaseDynamicPagingAdapter
                val v  = thirdArg as ViewBinding
                // The position is read at click time, so it reflects moves since binding.
                // NO_POSITION, seen while the item is being removed or laid out, skips the
                // callback.
                val position = it1.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // If the adapter has no itemClickListener set, the click does nothing.
                    itemClickListener.itemClickListener?.invoke(v, position)
                }
            }
            else -> {

                val itemClickListener = firstArg as ItemViewHolder
                val callback = secondArg as ((ViewBinding, Int) -> Unit)
                val vb = thirdArg as ViewBinding
                val position = itemClickListener.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    callback(vb, position)
                }
            }
        }
    }

}
