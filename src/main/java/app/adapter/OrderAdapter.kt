/*
 * Binds order lines into list rows that show product details and carry an editable input and a
 * picture-upload widget. onCreateViewHolder requires eight child views, wraps them in the binding
 * imported as OrderItemBinding and returns an OrderViewHolder. onBindViewHolder fills the texts
 * and image from one OrderData and re-wires the input's text watcher and the upload widget's add
 * callback for the current item. The input's tag holds its current watcher, so nothing else should
 * write that tag.
 */
package app.adapter

import android.content.Context
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.FeedbackBinding as OrderItemBinding
import app.common.ImageLoader
import app.util.ViewInflater
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.yang.lib_common.widget.UploadPictureView
import com.yang.module_main.data.OrderData

class OrderAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    var lastPosition: Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // Any holder not created below throws ClassCastException; a null item skips binding and
        // rewires nothing.
        val orderHolder = holder as OrderViewHolder
        (item as OrderData?)?.let { data ->
            with(orderHolder.binding) {

                ImageLoader.loadImage(getContext(), data.productImg, image)
                tipText.text = data.productName
                countText.text = data.productSku
                // A quantity of 3 shows as "x3" and a price of 12.5 as "￥12.5". Both use the
                // value's own string form, with no rounding.
                titleText.text = "x${data.quantity}"
                price.text = "￥${data.price}"
                (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
                // Rows are recycled, and addTextChangedListener adds a listener instead of
                // replacing one. The previous bind's watcher is therefore removed just above
                // through the tag; without that, edits would also reach watchers tied to earlier
                // items.
                val watcher = TextChangeWatcher(orderHolder, data, 0)
                input.addTextChangedListener(watcher)
                // Saves the new watcher so the next bind of this holder can find and remove it.
                input.tag = watcher
                // The callback receives this adapter and the position as it was at bind time.
                pictureUpload.setOnAddClick(PositionCallback(this@OrderAdapter, position, 0))
            }
        }
    }

    /**
     * missingId is set before each of the eight lookups, and every view must exist. If only the
     * upload view is absent, for example, the message names 2131362725.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558586, parent, false)
        var missingId = 2131362218
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362218)
        if (imageView != null) {
            missingId = 2131362483
            val editText = ViewBindings.findChildViewById<ShapeEditText>(view, 2131362483)
            if (editText != null) {
                missingId = 2131362557
                val shapeTextView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362557)
                if (shapeTextView != null) {
                    missingId = 2131362657
                    val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362657)
                    if (firstText != null) {
                        missingId = 2131362693
                        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362693)
                        if (secondText != null) {
                            missingId = 2131362705
                            val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362705)
                            if (thirdText != null) {
                                missingId = 2131362710
                                val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131362710)
                                if (fourthText != null) {
                                    missingId = 2131362725
                                    val uploadView = ViewBindings.findChildViewById<UploadPictureView>(view, 2131362725)
                                    if (uploadView != null) {
                                        // The root must be a LinearLayout; any other root throws
                                        // ClassCastException at this cast.
                                        val layout = view as LinearLayout
                                        val binding = OrderItemBinding(
                                            layout, imageView, editText, shapeTextView,
                                            firstText, secondText, thirdText, fourthText, uploadView
                                        )
                                        return OrderViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
