/*
 * Shows each String item as one line of text. onCreateViewHolder inflates the row layout and wraps
 * its single text view in a SearchBarBinding. onBindViewHolder writes the string into it.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.ui.binding.SearchBarBinding
import app.util.ViewInflater

class StringAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        // The holder must be an ArticleViewHolder; a null item returns and leaves the previous
        // text in place.
        val viewHolder = holder as ArticleViewHolder
        val text = item as String? ?: return

        // 设置数据
        viewHolder.binding.titleText.text = text;
    }

    /**
     * Throws and names the missing view if the layout lacks the text view; the root must be a
     * LinearLayout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558553, parent, false)
        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362710)
        if (titleView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362710))
        }
        val layout = view as LinearLayout
        val binding = SearchBarBinding(layout, titleView, 2)
        return ArticleViewHolder(binding)
    }
}
