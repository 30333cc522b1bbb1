package app.adapter

import com.yang.lib_common.data.DynamicData

/**
 * Double-click on a video page. Kind 1 likes the page: when it is not liked yet, the like button
 * of the row is clicked, so the like goes through the row's click listener.
 */
class DoubleClickHandler(
    private val item: DynamicData,
    private val holder: VideoDetailViewHolder,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // A page that is already liked is skipped, so a double click never unlikes. Other kinds do
        // nothing.
        if (kind == 1 && !item.like) {
            holder.binding.playAnim.performClick()
        }
    }
}
