package app.adapter

import com.yang.lib_common.widget.UploadPictureView

/**
 * [OrderAdapter]'s add-picture callback: kind 0 remembers the row whose picture is being added, so
 * the picked media go to that row.
 */
class PositionCallback(private val adapter: OrderAdapter, private val position: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Other kinds do nothing, and lastPosition keeps the row that was tapped last.
        if (kind == 0) adapter.lastPosition = position
    }
}

fun UploadPictureView.setOnAddClick(callback: () -> Unit) {
    onAddClick = callback
}
