/*
 * Renders category labels as one-text rows whose colours change with selection. onCreateViewHolder
 * requires one TextView and wraps it, with a ShapeLinearLayout root, in a MultiRootBinding inside
 * an ImageViewHolder. onBindViewHolder sets the name and both colours from one WareTypeData.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.MultiRootBinding
import app.util.ViewInflater
import com.hjq.shape.layout.ShapeLinearLayout
import com.yang.module_main.data.WareTypeData

class WareTypeAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val typeHolder = holder as ImageViewHolder
        (item as WareTypeData?)?.let { data ->
            with(typeHolder.binding) {
                titleText.text = data.name
                // 选中背景色和文字色
                val bgColor = if (data.isCheck) root.context.getColor(2131099688) else root.context.getColor(2131100323)
                titleText.setBackgroundColor(bgColor)
                // Colour 2131100323 is the background when unselected and the text colour when
                // selected, so the two states swap it between fill and text.
                val textColor = if (data.isCheck) root.context.getColor(2131100323) else root.context.getColor(2131100315)
                titleText.setTextColor(textColor)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558591, parent, false)
        // Only this one child is required, and its absence throws with its resource name. A root
        // other than ShapeLinearLayout throws ClassCastException at the cast below.
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362654)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362654)
            )
        val layout = view as ShapeLinearLayout
        return ImageViewHolder(MultiRootBinding(layout, titleText, 0))
    }
}
