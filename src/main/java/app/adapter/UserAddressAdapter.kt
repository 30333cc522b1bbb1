/*
 * Adapts saved addresses into rows showing a recipient line, the full address and a default-status
 * label. onCreateViewHolder inflates the row and verifies five children, keeping three of them in
 * an ImageItemBinding built with 1 as its last argument inside a MenuViewHolder. onBindViewHolder
 * writes the UserAddressData fields into those three views.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.ui.binding.ImageItemBinding
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.yang.module_main.data.UserAddressData
import app.util.ViewInflater

class UserAddressAdapter : BaseQuickAdapter<UserAddressData, MenuViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = ViewInflater.inflate(parent, 2131558547, parent, false)
        // id reported if a required child view is missing
        var missingId = 2131362638
        val contentText = ViewBindings.findChildViewById<TextView>(view, 2131362638)
        if (contentText != null) {
            missingId = 2131362663
            // This child, and the one checked further down, is only tested for presence. Both must
            // exist in the layout, but neither is passed to the binding.
            if (ViewBindings.findChildViewById<ShapeTextView>(view, 2131362663) != null) {
                missingId = 2131362682
                val addressText = ViewBindings.findChildViewById<TextView>(view, 2131362682)
                if (addressText != null) {
                    missingId = 2131362683
                    val labelText = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362683)
                    if (labelText != null) {
                        missingId = 2131362719
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362719) != null) {
                            val layout = view as ShapeLinearLayout
                            val binding = ImageItemBinding(layout, contentText, addressText, labelText, 1)
                            return MenuViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: MenuViewHolder,
        position: Int,
        item: UserAddressData?
    ) {
        item?.let {
            val binding = holder.binding
            (binding.contentView as TextView).text = it.recipientName+"  "+it.phoneNumber
            // The four address parts are concatenated in the order country, city, state, address
            // with no separator, so "X", "Y", "Z" and "1 Rd" become "XYZ1 Rd".
            val addr="${it.country}${it.city}${it.state}${it.address}"
            (binding.imageView as TextView).text = addr
            (binding.labelView as ShapeTextView).setText(if (it.isDefault) "默认地址" else "设为默认")
        }
    }
}
