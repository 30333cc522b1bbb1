/*
 * Binds upload images for UploadImageAdapter. onCreate wraps an inflated ImageItemBinding in an
 * ImageItemHolder. onBind loads the LocalImageData path into imageView, shows labelView and hides
 * contentView. The only difference from ImageVisibleDelegate is that contentView is hidden.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.chat.ImageItemHolder
import app.ui.binding.ImageItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeImageView
import com.yang.lib_common.data.LocalImageData
import com.chad.library.adapter4.BaseMultiItemAdapter

class ImageGoneDelegate(val owner: UploadImageAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageItemHolder(
            ImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as ImageItemHolder
        // A null item returns early and leaves the previous image and visibilities in place. A
        // non-null item of another type throws ClassCastException.
        val data = item as LocalImageData? ?: return
        // The image is loaded with the owner's Context, not the parent's.
        ImageLoader.loadImage(
            owner.context,
            data.path,
            (holder.binding.imageView as ShapeableImageView)
        )
        (holder.binding.labelView as ShapeImageView).visibility = View.VISIBLE
        (holder.binding.contentView as ImageView).visibility = View.GONE
    }
}
