/*
 * Forwards a click on a child view in a nested reply list to one of the parent
 * DynamicMessageAdapter's callbacks. kind picks the callback: 0 for reply, 1 for avatar and any
 * other value for like. Each callback receives the parent row position, the reply's position in
 * the child list, the reply item and the clicked view. A callback is called only when a reply
 * exists at that child position.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.util.ListUtils
import com.yang.lib_common.data.DynamicMessageData

/**
 * holder is kept instead of a fixed row number, so the parent position is read fresh on every
 * click.
 */
internal class ChildClickHandler(
    val adapter: ChildMessageAdapter, val owner: DynamicMessageAdapter, val holder: RecyclerView.ViewHolder, val kind: Int
) : BaseQuickAdapter.OnItemChildClickListener<Any> {

    /** The parent row's adapter position at click time: a comment added above it moves the row without a rebind. */
    val position: Int get() = holder.bindingAdapterPosition

    /**
     * position here is the child position, while this.position is the parent row; for example, a
     * click on the third reply under row 5 invokes the callback with (5, 2, item, view).
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // Casting to the nullable type lets a null from getOrNull reach the check below.
                val item: DynamicMessageData? = ListUtils.getOrNull(
                    position,
                    this.adapter.items
                ) as DynamicMessageData?
                if (item != null) {
                    owner.onReplyClick.invoke(this.position, position, item, view)
                }
            }

            1 -> {
                val item: DynamicMessageData? = ListUtils.getOrNull(
                    position,
                    this.adapter.items
                ) as DynamicMessageData?
                if (item != null) {
                    owner.onAvatarClick.invoke(this.position, position, item, view)
                }
            }

            else -> {
                val item: DynamicMessageData? = ListUtils.getOrNull(
                    position,
                    this.adapter.items
                ) as DynamicMessageData?
                if (item != null) {
                    owner.onLikeClick.invoke(this.position, position, item, view)
                }
            }
        }
    }


}
