/*
 * Adapts payment-type entries into rows showing an icon, a radio mark and a label.
 * onCreateViewHolder inflates the row, requires three children and passes them to an
 * ImageItemBinding built with 2 as its last argument, held by a ListViewHolder. onBindViewHolder
 * maps one WarePayTypeData onto those views, picking the radio image from its isCheck flag.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.ui.binding.ImageItemBinding
import com.yang.module_main.R
import com.yang.module_main.data.WarePayTypeData
import app.util.ViewInflater

/**
 * 支付类型列表适配器
 */
class PayTypeAdapter : BaseQuickAdapter<WarePayTypeData, ListViewHolder>(){

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = ViewInflater.inflate(parent, 2131558569, parent, false)
        // id reported if a required child view is missing
        var missingId = 2131362207
        // missingId is advanced before each lookup, so the failure message names the first of the
        // three children that was not found.
        val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131362207)
        if (iconView != null) {
            missingId = 2131362241
            val checkView = ViewBindings.findChildViewById<ImageView>(view, 2131362241)
            if (checkView != null) {
                missingId = 2131362654
                val contentText = ViewBindings.findChildViewById<TextView>(view, 2131362654)
                if (contentText != null) {
                    val layout = view as LinearLayout
                    val binding = ImageItemBinding(layout, iconView, checkView, contentText, 2)
                    return ListViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: ListViewHolder,
        position: Int,
        item: WarePayTypeData?
    ) {
        item?.let {
            val binding = holder.binding
            (binding.imageView as ImageView).setImageResource(it.imageUrl)
            // The selected and unselected radio images come from two R classes, this module's and
            // lib_common's. isCheck true picks icon_radio_select, and the radio view is made
            // visible on every bind whatever the flag is.
            val checkRes = if (it.isCheck) R.mipmap.icon_radio_select else com.yang.lib_common.R.mipmap.icon_radio
            (binding.contentView as ImageView).setImageResource(checkRes)
            (binding.contentView as ImageView).visibility = View.VISIBLE
            (binding.labelView as TextView).text = it.content
        }
    }
}
