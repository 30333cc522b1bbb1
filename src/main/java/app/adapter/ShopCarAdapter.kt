/*
 * Binds shopping cart rows, each showing a product image, SKU, price, title and quantity. editMode
 * switches a row between showing its text details and showing the check icon used for selection.
 * Unavailable products override both with a badge and a dimmed row. onCreateViewHolder builds each
 * row once by looking up every child view by id, and each bind then fills it in.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ProfileBinding2
import app.common.ImageLoader
import app.util.ViewInflater
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.yang.module_main.data.ShopCarData

class ShopCarAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * 编辑模式[false:关闭编辑状态;true:开启编辑状态]
     */
    var editMode: Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val thisHolder = holder as FooterViewHolder
        val itemInfo = item as ShopCarData? ?: return
        ImageLoader.loadImage(context, itemInfo.imageUrl, thisHolder.binding.avatarImage)
        // These defaults are partly overridden below, where the subtitle and check icon also
        // depend on whether the product is available.
        thisHolder.binding.titleText.isVisible = !editMode
        thisHolder.binding.subtitleText.isVisible = !editMode
        // checked / unchecked icon
        val iconRes = if (itemInfo.isCheck) {
            2131230926
        } else {
            2131230927
        }
        thisHolder.binding.iconImage.setImageResource(iconRes)
        thisHolder.binding.countText.text = itemInfo.productSku
        // A price of 9.9 renders as "￥9.9", and a quantity of 3 fills the text as "共 3 件".
        thisHolder.binding.dateText.text = "￥${itemInfo.price}"
        thisHolder.binding.statusText.text = itemInfo.title
        thisHolder.binding.infoText.text = "共 ${itemInfo.quantity} 件"
        // A row counts as unavailable when it is inactive or deleted. Deletion takes priority for
        // the badge text, so an item that is both deleted and inactive shows the deleted-product
        // text.
        if (!itemInfo.active || itemInfo.productDelete) {
            thisHolder.binding.badgeText.text = if (itemInfo.productDelete) "商品已失效" else "库存不足"
            thisHolder.binding.badgeText.isVisible = true
            thisHolder.binding.subtitleText.isVisible = false
            // Unavailable rows are drawn at half opacity with no subtitle and no check icon, in
            // either mode.
            thisHolder.binding.shapeRow.alpha = 0.5f
            thisHolder.binding.iconImage.isVisible = false
        } else {
            thisHolder.binding.badgeText.isVisible = false
            thisHolder.binding.subtitleText.isVisible = !editMode
            thisHolder.binding.shapeRow.alpha = 1f
            // Available rows show the check icon only in edit mode.
            thisHolder.binding.iconImage.isVisible = editMode
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558579, parent, false)

        // Fails on the first missing child view, naming its resource id
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val iconImage = requireView<ImageView>(2131362205)
        val avatarImage = requireView<ShapeableImageView>(2131362218)
        val rootLayout = view as ShapeLinearLayout
        val binding = ProfileBinding2(
            rootLayout, iconImage, avatarImage, rootLayout,
            requireView<ShapeTextView>(2131362558),
            requireView<ShapeTextView>(2131362566),
            requireView<ShapeTextView>(2131362568),
            requireView<TextView>(2131362657),
            requireView<TextView>(2131362693),
            requireView<TextView>(2131362705),
            requireView<TextView>(2131362710)
        )
        return FooterViewHolder(binding)
    }
}
