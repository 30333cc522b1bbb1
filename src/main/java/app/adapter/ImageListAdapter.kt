/*
 * Shows a list of image URL strings, loading each one into an image view and reporting taps by
 * position through itemChildClickListener; setList replaces the whole list through submitList.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ImageItemBinding
import app.common.ImageLoader
import app.util.ViewInflater

class ImageListAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {

    /** Called with the position of a tapped image. */
    var itemChildClickListener: (Int) -> Unit = {}

    /** Shows these images in place of the current ones. */
    fun setList(list: List<String>) = submitList(list)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val thisHolder = holder as ImageItemViewHolder
        // A null item returns before loading, which leaves the holder's previous image and click
        // listener in place.
        val itemInfo = item as String? ?: return
        ImageLoader.loadImage(context, itemInfo, thisHolder.binding.imageView)
        // The listener reports the position passed to this bind call, not a position looked up at
        // tap time.
        thisHolder.binding.imageView.setOnClickListener { itemChildClickListener(position) }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558585, parent, false)
        // If the inflated layout lacks the image view, creation fails with an exception that names
        // the missing resource.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362218)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362218))
        return ImageItemViewHolder(ImageItemBinding(view as LinearLayout, imageView, 0))
    }
}
