package app.adapter

import android.content.Context
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.common.AppUtils2
import app.common.ImageLoader
import com.yang.lib_common.widget.UploadPictureView
import com.yang.module_main.ui.activity.WareEvaluateActivity
import ext.setOnAddImageListener
import com.yang.module_main.R
import com.yang.module_main.data.OrderData

// Rows of the order-evaluate screen: one order line each, its comment typed into etRemark and its
// pictures picked in the row's UploadPictureView.
class WareEvaluateAdapter : BaseQuickAdapter<OrderData, QuickViewHolder>() {

    // Row whose child view was tapped last; the activity forwards picker results to that row.
    var currentPosition: Int = 0

    val data: List<OrderData>
        get() = items

    fun setList(list: List<OrderData>?) {
        submitList(list)
    }

    fun addChildClick(viewId: Int, listener: (Int) -> Unit) {
        addOnItemChildClickListener(viewId) { _, _, position ->
            currentPosition = position
            listener(position)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_order_comment, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OrderData?) {
        if (item == null) return
        ImageLoader.loadImage(context, item.productImg, holder.getView<ImageView>(R.id.ivImage))
        holder.getView<TextView>(R.id.titleText).text = item.productName
        holder.getView<TextView>(R.id.tvQuantity).text = "x${item.quantity}"
        holder.getView<TextView>(R.id.tvPrice).text = "￥${item.price}"
        // A recycled row first drops the watcher that wrote into the order it showed before.
        val remark = holder.getView<EditText>(R.id.etRemark)
        (remark.tag as? TextWatcher)?.let { remark.removeTextChangedListener(it) }
        remark.tag = remark.doAfterTextChanged { item.content = it?.toString() }
        // The row's add-picture tap marks the row (its child click) and asks for the picker's
        // permissions; the activity's launcher opens the picker once they are granted.
        val pictureView = holder.getView<UploadPictureView>(R.id.uploadPictureView)
        pictureView.setOnAddImageListener {
            pictureView.performClick()
            (context as WareEvaluateActivity).permissionLauncher.launch(AppUtils2.getRequiredPermissions(true))
        }
    }
}
