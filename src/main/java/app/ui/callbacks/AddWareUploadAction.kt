/*
 * Builds the add-product upload step as a reusable callback: it shows a loading dialog, passes the
 * chosen images to the view model's uploadFile, then copies each inventory row's two text fields
 * back into the adapter items. Rows and items are paired by the same adapter index.
 */
package app.ui.callbacks

import app.binding.PublishFormBinding
import com.hjq.shape.view.ShapeEditText
import com.yang.module_main.R
import com.yang.module_main.ui.activity.AddWareActivity

/**
 * 添加商品页的上传动作：
 *   1. 显示“上传中...”加载框
 *   2. 上传所选图片，类型为 "product"
 *   3. 从库存列表每一项的输入框读取库存与价格写回对应条目
 */
class AddWareUploadAction(
    private val activity: AddWareActivity,
    private val binding: PublishFormBinding,
) : Function0<Unit> {

    override fun invoke() {
        activity.showLoading("上传中...")
        activity.mViewModel.uploadFile(binding.uploadView.selectData, type = "product")
        activity.mInventoryAdapter.items.forEachIndexed { index, item ->
            // 跳过尚未布局出来的条目，继续读取后续条目
            val view = activity.mInventoryAdapter.recyclerView.layoutManager?.findViewByPosition(index) ?: return@forEachIndexed
            // The !! throws if a laid-out row has no firstEdit or secondEdit view.
            val conventional = view.findViewById<com.hjq.shape.view.ShapeEditText>(R.id.firstEdit)!!
            val tvFive = view.findViewById<com.hjq.shape.view.ShapeEditText>(R.id.secondEdit)!!
            // Both values are stored as raw text with no parsing or validation.
            item.stock = conventional.text.toString()
            item.price = tvFive.text.toString()
        }
    }
}
