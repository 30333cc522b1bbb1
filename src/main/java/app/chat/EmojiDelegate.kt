/*
 * Shows EmojiData items in a BaseQuickAdapter. Each cell holds a single ImageView, wrapped in an
 * ImageItemBinding inside the ImageItemHolder imported here as EmojiHolder. Binding sets the image
 * straight from the item's path.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.ImageItemBinding
import app.ui.callbacks.ImageItemHolder as EmojiHolder
import com.yang.module_message.data.EmojiData
import com.chad.library.adapter4.BaseQuickAdapter

class EmojiDelegate : BaseQuickAdapter<EmojiData, EmojiHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): EmojiHolder {
        // The layout is inflated with parent.context, not with the context parameter.
        val view = LayoutInflater.from(parent.context).inflate(2131558554, parent, false)
        // A missing image view throws a NullPointerException that names its resource.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362221)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362221))
        return EmojiHolder(ImageItemBinding(view as LinearLayout, imageView, 2))
    }

    override fun onBindViewHolder(holder: EmojiHolder, position: Int, item: EmojiData?) {
        val binding = holder.binding
        item?.run {
            // path is passed to setImageResource, so it must be a drawable resource id, not a file
            // path; a null item leaves the cell as it was.
            binding.imageView.setImageResource(path)
        }
    }

}
