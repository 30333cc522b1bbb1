package ext

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.yang.lib_common.widget.ErrorReLoadView

/** Click on the child view [viewId] of a row: the clicked view and the row position. */
fun <T : Any> BaseQuickAdapter<T, *>.addChildClick(viewId: Int, listener: (View, Int) -> Unit) {
    // Positions are raw adapter positions.
    addOnItemChildClickListener(viewId) { _, view, position -> listener(view, position) }
}

/** Click on the child view [viewId] of a row, with that row's item; rows without an item are ignored. */
fun <T : Any> BaseQuickAdapter<T, *>.onChildClick(viewId: Int, listener: (T) -> Unit) {
    // getItem is null for a position outside the list, so stale clicks are dropped.
    addOnItemChildClickListener(viewId) { adapter, _, position ->
        adapter.getItem(position)?.let(listener)
    }
}

/** Click on a whole row, with that row's item; rows without an item are ignored. */
fun <T : Any> BaseQuickAdapter<T, *>.itemClickListener(listener: (T) -> Unit) {
    setOnItemClickListener { adapter, _, position ->
        adapter.getItem(position)?.let(listener)
    }
}

/** Retry click of the error view. */
fun ErrorReLoadView.setOnClick(block: () -> Unit) {
    // Replaces any earlier block.
    onClick = block
}

/** Click on the child view [viewId] of a row, with the row position. */
fun <T : Any> BaseQuickAdapter<T, *>.addChildClickViewIds(viewId: Int, listener: (Int) -> Unit) {
    // Like addChildClick, without the view.
    addOnItemChildClickListener(viewId) { _, _, position -> listener(position) }
}

/** Add-picture request of an UploadPictureView. */
fun com.yang.lib_common.widget.UploadPictureView.setOnAddImageListener(block: () -> Unit) {
    // The block runs as the PermissionCheck's onCheckPermissions.
    onAddImageListener = object : permission.PermissionCheck {
        override fun onCheckPermissions() = block()
    }
}
