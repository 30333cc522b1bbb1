/*
 * Shows a list of orders. Each row holds a nested RecyclerView of its products and six action
 * labels whose visibility depends on the order status. Every bind creates a new OrderItemAdapter
 * that gets this adapter as its parent, reads statusTexts and statusColors from it, and forwards
 * product taps to statusListener. Long presses on order rows go through onItemLongClick.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ShapeDetailBinding
import app.util.ViewInflater
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.yang.module_main.data.OrderListData

class OrderListAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        // The holder must be a GalleryViewHolder; a null item returns with the row left as it was.
        val viewHolder = holder as GalleryViewHolder
        val orderList = item as OrderListData? ?: return

        // 设置嵌套的 RecyclerView 的数据
        val childRecyclerView = viewHolder.binding.headerView as RecyclerView
        // A new child adapter is created on every bind, so a recycled row never shows the products
        // of an earlier order.
        val childAdapter = OrderItemAdapter(orderList.list, this)
        // statusListener is read at tap time, so a listener set after binding is still reached.
        childAdapter.clickHandler = { adapter, view, itemPosition ->
            statusListener(adapter, view, itemPosition)
        }
        childRecyclerView.adapter = childAdapter

        val status = orderList.item.orderStatus
        // Index to view: 0 labelFour, 1 labelOne, 2 labelThree, 3 labelFive, 4 footerView, 5
        // labelTwo. The branches below refer to these indices.
        val labels = listOf(
            viewHolder.binding.labelFour as ShapeTextView,
            viewHolder.binding.labelOne as ShapeTextView,
            viewHolder.binding.labelThree as ShapeTextView,
            viewHolder.binding.labelFive as ShapeTextView,
            viewHolder.binding.footerView as ShapeTextView,
            viewHolder.binding.labelTwo as ShapeTextView
        )

        // A status outside 0..6 matches no branch and leaves each label as a recycled row last had
        // it.
        when (status) {
            // Status 0 shows footerView and labelFive only.
            0 -> {
                labels[4].visibility = View.VISIBLE
                labels[3].visibility = View.VISIBLE
                labels[5].visibility = View.GONE
                labels[2].visibility = View.GONE
                labels[1].visibility = View.GONE
                labels[0].visibility = View.GONE
            }

            // Shows footerView alone.
            1 -> {
                // 交易已支付
                labels[4].visibility = View.VISIBLE
                labels[3].visibility = View.GONE
                labels[5].visibility = View.GONE
                labels[2].visibility = View.GONE
                labels[1].visibility = View.GONE
                labels[0].visibility = View.GONE
            }

            // Net effect: labelOne and labelFour are shown. labelTwo ends hidden because its
            // second assignment runs last.
            2 -> {
                // 订单已发货
                labels[4].visibility = View.GONE
                labels[3].visibility = View.GONE
                labels[5].visibility = View.VISIBLE
                labels[2].visibility = View.GONE
                labels[1].visibility = View.VISIBLE
                labels[0].visibility = View.VISIBLE
                labels[5].visibility = View.GONE
            }

            // Status 3 shows labelTwo and labelThree only.
            3 -> {
                labels[4].visibility = View.GONE
                labels[3].visibility = View.GONE
                labels[5].visibility = View.VISIBLE
                labels[2].visibility = View.VISIBLE
                labels[1].visibility = View.GONE
                labels[0].visibility = View.GONE
            }

            // No label is shown.
            4 -> {
                // 订单售后中
                labels[4].visibility = View.GONE
                labels[3].visibility = View.GONE
                labels[5].visibility = View.GONE
                labels[2].visibility = View.GONE
                labels[1].visibility = View.GONE
                labels[0].visibility = View.GONE
            }

            // Shows labelTwo alone, the same as status 6.
            5 -> {
                // 交易已关闭
                labels[4].visibility = View.GONE
                labels[3].visibility = View.GONE
                labels[5].visibility = View.VISIBLE
                labels[2].visibility = View.GONE
                labels[1].visibility = View.GONE
                labels[0].visibility = View.GONE
            }

            6 -> {
                // 交易已完成
                labels[4].visibility = View.GONE
                labels[3].visibility = View.GONE
                labels[5].visibility = View.VISIBLE
                labels[2].visibility = View.GONE
                labels[1].visibility = View.GONE
                labels[0].visibility = View.GONE
            }
        }
    }

    /**
     * Children are looked up in a fixed order, with missingId set before each lookup, so the
     * exception names the first view that is missing. The root must be a ShapeLinearLayout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558590, parent, false)
        var missingId = 2131362436
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362436)
        if (recyclerView != null) {
            missingId = 2131362553
            val firstLabel = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362553)
            if (firstLabel != null) {
                missingId = 2131362555
                val secondLabel = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362555)
                if (secondLabel != null) {
                    missingId = 2131362558
                    val thirdLabel = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362558)
                    if (thirdLabel != null) {
                        missingId = 2131362561
                        val fourthLabel = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362561)
                        if (fourthLabel != null) {
                            missingId = 2131362562
                            val fifthLabel = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362562)
                            if (fifthLabel != null) {
                                missingId = 2131362566
                                val sixthLabel = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362566)
                                if (sixthLabel != null) {
                                    val layout = view as ShapeLinearLayout
                                    val binding = ShapeDetailBinding(
                                        layout, recyclerView, firstLabel, secondLabel,
                                        thirdLabel, fourthLabel, fifthLabel, sixthLabel, 2
                                    )
                                    return GalleryViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Indexed by orderStatus 0..6 in OrderItemAdapter, so the position of each entry is its status
     * code.
     */
    val statusTexts = arrayListOf(
        "交易待支付",
        "交易已支付",
        "订单已发货",
        "订单待评价",
        "订单售后中",
        "交易已关闭",
        "交易已完成"
    )
    /**
     * Colour resource ids that match statusTexts entry for entry, seven each. OrderItemAdapter
     * resolves them with Context.getColor for the same status index.
     */
    val statusColors = arrayListOf(
        2131099731,
        2131100315,
        2131099688,
        2131100316,
        2131099708,
        2131100316,
        2131100316,
    )

    /**
     * Receives product taps from every nested OrderItemAdapter as (child adapter, row view,
     * position). The default does nothing and its result is ignored.
     */
    var statusListener: (Any, View, Int) -> Any? = { _, _, _ -> }

    /** Long press on an order row; null leaves long presses unhandled. */
    var onItemLongClick: BaseQuickAdapter.OnItemLongClickListener<Any>?
        get() = getOnItemLongClickListener()
        set(value) {
            // Delegates to the base adapter, so the property and the base listener are always the
            // same object.
            setOnItemLongClickListener(value)
        }

}
