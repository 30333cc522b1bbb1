/*
 * Binds upload images for UploadImageAdapter. onCreate wraps an inflated ImageItemBinding in an
 * ImageItemHolder. onBind loads the LocalImageData path into imageView and makes both labelView
 * and contentView visible. It differs from ImageGoneDelegate only in leaving contentView shown.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.chat.ImageItemHolder as ImageVisibleHolder
import app.ui.binding.ImageItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeImageView
import com.yang.lib_common.data.LocalImageData
import com.chad.library.adapter4.BaseMultiItemAdapter

class ImageVisibleDelegate(val owner: UploadImageAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageVisibleHolder(
            ImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as ImageVisibleHolder
        // A null item returns before binding, so a recycled row keeps its previous image. A
        // non-null item of another type throws ClassCastException.
        val data = item as LocalImageData? ?: return
        ImageLoader.loadImage(owner.context, data.path, (holder.binding.imageView as ShapeableImageView))
        (holder.binding.labelView as ShapeImageView).visibility = View.VISIBLE
        (holder.binding.contentView as ImageView).visibility = View.VISIBLE
    }
}
