/*
 * Builds and fills a tip row that shows only a message's text, as one full-span view type of the
 * chat adapter. onCreate inflates the row, requires the header view and a ShapeTextView, and
 * builds an ItemHeaderBinding from the root and that text view for a TimeItemHolder. onBind writes
 * messageContent into that text view. Unlike the other chat rows, it holds no adapter reference
 * and never calls bindTimeLabel.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ItemHeaderBinding
import com.hjq.shape.view.ShapeTextView
import com.yang.lib_common.data.ChatData
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * @description: 提示文本布局
 */
class TipTextDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(2131558563, parent, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val timeView = ViewBindings.findChildViewById<View>(view, 2131362297) ?: missingView(2131362297)
        // The nested header is bound, but the binding is discarded; the holder gets the new
        // binding built below.
        ItemHeaderBinding.bind(timeView)
        val textView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362684) ?: missingView(2131362684)
        // onBind reaches the text view through binding.textButton, so that field must hold this
        // ShapeTextView; the root must be a LinearLayout.
        return TimeItemHolder(ItemHeaderBinding(view as LinearLayout, textView, 0))
    }

    /**
     * Tip rows take the full span.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = true

    /**
     * A null item leaves the text unchanged, and a non-null item replaces it with messageContent.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        with(holder as TimeItemHolder) {
            (item as ChatData?)?.run {
                binding.textButton.text = messageContent
            }
        }
    }
}
