/*
 * Builds list rows for order items. onCreateViewHolder inflates a row layout, looks up five
 * required child views and wraps them in a ShapeImageBinding held by a ButtonViewHolder, failing
 * fast if any of them is absent. onBindViewHolder then fills that binding from one OrderData,
 * loading the product image and writing the name, quantity, price and SKU text.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.layout.ShapeLinearLayout
import com.yang.module_main.data.OrderData
import app.common.ImageLoader
import app.binding.ShapeImageBinding
import app.util.ViewInflater

/**
 * OrderAdapter2
 * 列表适配器对象（ChatAdapter<OrderData, ButtonViewHolder>）
 * 说明：完成订单项数据与视图绑定项的适配
 */
class OrderAdapter2 : BaseQuickAdapter<OrderData, ButtonViewHolder>() {

    /**
     * 加载布局资源
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val view = ViewInflater.inflate(parent, 2131558549, parent, false)
        // id reported if a required child view is missing
        var missingId = 2131362218
        // Each lookup runs only after the previous one succeeded, and missingId is moved forward
        // just before it. When the chain breaks, missingId therefore names the first child that
        // was not found.
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362218)
        if (imageView != null) {
            missingId = 2131362665
            val nameView = ViewBindings.findChildViewById<TextView>(view, 2131362665)
            if (nameView != null) {
                missingId = 2131362693
                val quantityView = ViewBindings.findChildViewById<TextView>(view, 2131362693)
                if (quantityView != null) {
                    missingId = 2131362705
                    val priceView = ViewBindings.findChildViewById<TextView>(view, 2131362705)
                    if (priceView != null) {
                        missingId = 2131362710
                        val skuView = ViewBindings.findChildViewById<TextView>(view, 2131362710)
                        if (skuView != null) {
                            // The root is cast to ShapeLinearLayout. A layout whose root is
                            // another type fails here with a ClassCastException rather than with
                            // the missing-view error below.
                            val layout = view as ShapeLinearLayout
                            val binding = ShapeImageBinding(layout, imageView, nameView, quantityView, priceView,
                                skuView)
                            return ButtonViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * 数据绑定具体实现
     */
    override fun onBindViewHolder(
        holder: ButtonViewHolder,
        position: Int,
        item: OrderData?
    ) {
        // A null item returns without touching the views. Quantity and price get fixed prefixes,
        // so quantity 3 and price 9.9 give "x3" and "￥9.9", while the SKU is written through a
        // string template.
        item?.let {
            val binding = holder.binding
            ImageLoader.loadImage(context,it.productImg,binding.avatarImage)
            (binding.extraView as TextView).text = it.productName
            binding.nameText.text = "x${it.quantity}"
            binding.titleText.text = "￥${it.price}"
            binding.subtitleText.text = "${it.productSku}"
        }
    }
}
