/*
 * Lets the user reorder an upload picture grid by dragging in any direction and delete a picture
 * by swiping left or right. The adapter items and the view's selectData list are changed at the
 * same index, so both must keep the same length and order.
 */
package app.ui.listeners

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.yang.lib_common.widget.UploadPictureView
import java.util.Collections

class UploadItemTouchCallback(
    private val uploadView: UploadPictureView
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // ItemTouchHelper calls onMove as the item crosses each neighbour, so dragging from 0 to 2
        // swaps 0 with 1, then 1 with 2.
        Collections.swap(uploadView.mUploadImageAdapter.items, fromPosition, toPosition)
        Collections.swap(uploadView.selectData, fromPosition, toPosition)
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val swipePosition = viewHolder.bindingAdapterPosition
        uploadView.mUploadImageAdapter.removeAt(swipePosition)
        // selectData loses the same index so it stays aligned with the adapter items.
        uploadView.selectData.removeAt(swipePosition)
        uploadView.mBinding.recyclerView.adapter?.notifyItemRemoved(swipePosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The 0.7 alpha marks the held item only while dragging, not while swiping; clearView
        // restores it to 1.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.7f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1f
    }
}
