/*
 * Binds selectable local images for ImageSelectAdapter. onCreate wraps an inflated CommentBinding
 * in a CheckImageHolder. onBind loads the image path into avatarImage with an opaque black
 * placeholder, then styles the row as either checked or unchecked. Both branches set the same
 * properties, so a recycled holder never keeps the other state's look.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.chat.CommentItemHolder as CheckImageHolder
import app.ui.binding.CommentBinding
import com.hjq.shape.layout.ShapeLinearLayout
import com.yang.lib_common.data.LocalImageData
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * owner is only used for its Context, which supplies image loading and both color lookups.
 */
class AvatarTextHolder(val owner: ImageSelectAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CheckImageHolder(CommentBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as CheckImageHolder
        // A null item returns before anything is touched, so the row keeps whatever it showed
        // before. A non-null item that is not LocalImageData throws ClassCastException.
        val data = (item as LocalImageData?) ?: return
        val adapter = owner
        // -16777216 is opaque black
        ImageLoader.loadPlaceholder(
            -16777216,
            adapter.context,
            holder.binding.avatarImage,
            data.path
        )
        if (data.isCheck) {
            // The selection order is shown as its decimal value; for example, checkPosition 3
            // displays "3".
            holder.binding.bodyText.text = data.checkPosition.toString()
            (holder.binding.dividerView as View).visibility = View.VISIBLE
            // Each setter returns the builder, and intoBackground then applies the stroke and
            // solid colors to the contentView background together.
            val builder = (holder.binding.contentView as ShapeLinearLayout).shapeDrawableBuilder
            builder.setStrokeColor(
                adapter.context.getColor(2131100323)
            ).setSolidColor(
                adapter.context.getColor(2131099791)
            ).intoBackground()
        } else {
            holder.binding.bodyText.text = ""
            (holder.binding.dividerView as View).visibility = View.GONE
            val builder = (holder.binding.contentView as ShapeLinearLayout).shapeDrawableBuilder
            builder.setStrokeColor(
                adapter.context.getColor(2131100324)
            ).setSolidColor(
                adapter.context.getColor(2131099729)
            ).intoBackground()
        }
    }
}
