/*
 * Lists the product rows of one order inside an OrderListAdapter row: image, name, quantity,
 * total, SKU and a status label. The status text and colour are looked up in the parent adapter's
 * statusTexts and statusColors by orderStatus. A tap on a row goes to clickHandler, which the
 * parent sets to forward to its statusListener. onCreateViewHolder builds the row binding by hand
 * from the inflated layout and fails fast when a child view is absent.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.SwitchableBinding
import app.common.ImageLoader
import app.util.ViewInflater
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.layout.ShapeLinearLayout
import com.yang.module_main.data.OrderData

class OrderItemAdapter(
    data: List<OrderData>,
    val parentAdapter: OrderListAdapter
) : BaseQuickAdapter<Any, RecyclerView.ViewHolder>(data) {
    /** Receives a tap on a product row (this adapter, the row, its position). */
    var clickHandler: (BaseQuickAdapter<Any, *>, View, Int) -> Unit = { _, _, _ -> }

    /**
     * The listener calls clickHandler when the tap happens, so a handler assigned after
     * construction still receives taps.
     */
    init {
        setOnItemClickListener { adapter, view, position -> clickHandler(adapter, view, position) }
    }

    /**
     * The holder must be a TagViewHolder; a null item returns without binding anything.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        val viewHolder = holder as TagViewHolder
        val itemData = item as OrderData? ?: return

        // 设置数据
        ImageLoader.loadImage(context, itemData.productImg, viewHolder.binding.imageView)
        viewHolder.binding.shapeText.text = itemData.productName
        viewHolder.binding.firstText.text = "x${itemData.quantity}"
        viewHolder.binding.secondText.text = "￥${itemData.itemTotal}"
        viewHolder.binding.thirdText.text = itemData.productSku.toString()

        // orderStatus -1 skips the label; any other value must lie in 0..6, the indices of the
        // parent's seven-entry lists, or the lookup throws IndexOutOfBoundsException.
        if (itemData.orderStatus != -1) {
            viewHolder.binding.fourthText.text = parentAdapter.statusTexts[itemData.orderStatus]
            viewHolder.binding.fourthText.setTextColor(context.getColor(parentAdapter.statusColors[itemData.orderStatus]))
        }
    }

    /**
     * Each child is looked up in a fixed order, and missingId is moved to the next id just before
     * that lookup. The exception therefore names the first child view that is missing.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558589, parent, false)
        var missingId = 2131362218
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362218)
        if (imageView != null) {
            missingId = 2131362665
            val firstTextView = ViewBindings.findChildViewById<TextView>(view, 2131362665)
            if (firstTextView != null) {
                missingId = 2131362666
                // This view is only checked for presence; it is not passed to the binding.
                if (ViewBindings.findChildViewById<TextView>(view, 2131362666) != null) {
                    missingId = 2131362693
                    val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131362693)
                    if (secondTextView != null) {
                        missingId = 2131362705
                        val thirdTextView = ViewBindings.findChildViewById<TextView>(view, 2131362705)
                        if (thirdTextView != null) {
                            missingId = 2131362706
                            val fourthTextView = ViewBindings.findChildViewById<TextView>(view, 2131362706)
                            if (fourthTextView != null) {
                                missingId = 2131362710
                                val fifthTextView = ViewBindings.findChildViewById<TextView>(view, 2131362710)
                                if (fifthTextView != null) {
                                    // The layout root must be a ShapeLinearLayout, or this cast
                                    // throws.
                                    val layout = view as ShapeLinearLayout
                                    val binding = SwitchableBinding(
                                        layout, imageView, firstTextView, secondTextView,
                                        thirdTextView, fourthTextView, fifthTextView
                                    )
                                    return TagViewHolder(binding)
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
