/*
 * Adapts order items into rows that also carry two action buttons, whose visibility follows the
 * order status. onCreateViewHolder inflates the row, resolves seven required children in a fixed
 * order and wraps them in a ShapeDetailBinding inside a ChipViewHolder. onBindViewHolder first
 * sets the buttons for the status, then fills the image, name, quantity, price and SKU from the
 * OrderData.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.yang.module_main.data.OrderData
import app.common.ImageLoader
import app.binding.ShapeDetailBinding
import app.util.ViewInflater

class OrderStatusAdapter :
    BaseQuickAdapter<OrderData, ChipViewHolder>(){

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ChipViewHolder {
        val view = ViewInflater.inflate(parent, 2131558584, parent, false)
        // id reported if a required child view is missing
        var missingId = 2131362218
        // The lookups are nested so that each runs only when the one before it found its view.
        // missingId always holds the id currently being searched, which is the one reported by the
        // throw below if that search returns null.
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362218)
        if (imageView != null) {
            missingId = 2131362234
            val againButton = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362234)
            if (againButton != null) {
                missingId = 2131362235
                val computeButton = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362235)
                if (computeButton != null) {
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
                                    val layout = view as ShapeLinearLayout
                                    val binding = ShapeDetailBinding(layout, imageView, againButton, computeButton,
                                        nameView, quantityView, priceView, skuView)
                                    return ChipViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message. The throw
        // is reached only when one of the nested checks fails, since every successful path returns
        // earlier.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: ChipViewHolder,
        position: Int,
        item: OrderData?
    ) {
        item?.let {
            val binding = holder.binding
            val type = it.orderStatus
            // Every branch sets both buttons, because a recycled holder still carries the
            // visibility chosen for its previous item. Status 4 shows only btnAgain, status 2
            // shows only btnCompute, and any other value, such as 1 or 3, hides both.
            when(type){
                4->{
                    binding.btnCompute.visibility = View.GONE
                    binding.btnAgain.visibility = View.VISIBLE
                }
                2->{
                    binding.btnCompute.visibility = View.VISIBLE
                    binding.btnAgain.visibility = View.GONE
                }
                else->{
                    binding.btnCompute.visibility = View.GONE
                    binding.btnAgain.visibility = View.GONE
                }
            }
            // ivImage is cast to ShapeableImageView before the image is loaded. The text fields
            // use the same formatting as the plain order rows, so quantity 2 becomes "x2" and
            // price 15 becomes "￥15".
            ImageLoader.loadImage(context,it.productImg,binding.ivImage as ShapeableImageView)
            binding.labelFour.text = it.productName
            binding.labelOne.text = "x${it.quantity}"
            binding.labelTwo.text = "￥${it.price}"
            binding.labelThree.text = "${it.productSku}"
        }
    }
}
