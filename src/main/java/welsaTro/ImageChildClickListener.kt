package welsaTro

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Child-view clicks of a picker row (the check badge, id "delete"): handled like a click on the
 * row itself, so [ItemClickHandler] with the same owner and kind toggles the selection.
 */
class ImageChildClickListener(
    val owner: Any,
    val kind: Int,
) : BaseQuickAdapter.OnItemChildClickListener<Any> {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        // The clicked child view is passed on, so the handler sees the badge rather than the row
        // as the view.
        ItemClickHandler(owner, kind).onClick(adapter, view, position)
    }
}
