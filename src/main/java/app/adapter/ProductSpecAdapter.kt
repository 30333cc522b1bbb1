/*
 * Binds product spec options as single text chips. displayMode 0 shows each item's color and any
 * other mode shows its description. Out-of-stock items are disabled, and in-stock items are
 * enabled with a fill color chosen by isCheck.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.MultiRootBinding
import app.util.ViewInflater
import com.hjq.shape.view.ShapeTextView
import com.yang.module_main.data.ProductModel

class ProductSpecAdapter(val displayMode: Int) : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val thisHolder = holder as TextViewHolder
        val itemInfo = item as ProductModel? ?: return
        if (displayMode == 0) {
            (thisHolder.binding.titleText as ShapeTextView).text = itemInfo.color
        } else {
            (thisHolder.binding.titleText as ShapeTextView).text = itemInfo.description
        }
        // Only a stock that converts to exactly 0 disables the chip. The disabled branch sets no
        // fill color, so the background is redrawn only for in-stock items.
        if (itemInfo.stock.toInt() == 0) {
            (thisHolder.binding.titleText as ShapeTextView).isEnabled = false
        } else {
            (thisHolder.binding.titleText as ShapeTextView).isEnabled = true
            (thisHolder.binding.titleText as ShapeTextView).shapeDrawableBuilder
                .setSolidColor(if (itemInfo.isCheck) {
                    context.getColor(2131099685)
                } else {
                    context.getColor(2131099795)
                }).intoBackground()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558697, parent, false)
            ?: throw NullPointerException("rootView")
        // The inflated root is itself the text view, so it is passed to the binding as both root
        // and title.
        val textView = view as ShapeTextView
        return TextViewHolder(MultiRootBinding(textView, textView, 1))
    }
}
