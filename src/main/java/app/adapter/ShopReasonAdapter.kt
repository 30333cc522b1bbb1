/*
 * Renders selectable reason options as rows of an icon and a text. onCreateViewHolder requires an
 * ImageView and a TextView and wraps them in a PictureGroupBinding inside a SearchViewHolder.
 * onBindViewHolder sets the text and picks one of two drawables according to isCheck.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.ui.binding.PictureGroupBinding
import app.util.ViewInflater
import com.yang.module_main.data.ShopReasonData

class ShopReasonAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // Only holders created below pass this cast. The binding's views are cast again to
        // ImageView and TextView, and each cast throws if the view is of another type.
        val reasonHolder = holder as SearchViewHolder
        (item as ShopReasonData?)?.let { data ->
            with(reasonHolder.binding) {
                (secondView as TextView).text = data.content
                (if (data.isCheck) 2131230926 else 2131230927).also { (firstView as ImageView).setImageResource(it) }
            }
        }
    }

    /**
     * The ID is recorded before each lookup so the throw names the first absent view. The root
     * must be a LinearLayout or the cast throws.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558574, parent, false)
        var missingId = 2131362205
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362205)
        if (imageView != null) {
            missingId = 2131362695
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131362695)
            if (textView != null) {
                val layout = view as LinearLayout
                val binding = PictureGroupBinding(layout, imageView, textView, 2)
                return SearchViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
