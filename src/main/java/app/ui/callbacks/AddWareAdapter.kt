package app.ui.callbacks

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditTextBinding
import com.chad.library.adapter4.BaseQuickAdapter
import app.ui.list.BaseViewHolder as ProductViewHolder
import com.yang.module_main.R
import com.yang.module_main.data.ProductModel
import com.yang.module_main.ui.activity.AddWareActivity

/**
 * 添加商品页的商品列表适配器
 *
 * 通过重写 [ChatAdapter] 的 [bindProduct] 和 [createViewHolder]，
 * 将其用作可编辑的商品列表。
 *
 * 每行绑定一个输入框，并为其挂上 [ProductTextWatcher]。
 *
 * @param activity 持有所有 mXxx 状态的宿主 Activity
 */
class AddWareAdapter(
    private val activity: AddWareActivity
) : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: Any?
    ) {
        // These casts throw ClassCastException if the adapter is handed a different holder or data
        // type.
        holder as ProductViewHolder
        data as ProductModel
        val binding = EditTextBinding.bind(holder.itemView)
        // The watcher from an earlier bind is removed before the new one is added, so a
        // recycled row keeps only one.
        val edittext = binding.editText
        (edittext.tag as? TextWatcher)?.let { edittext.removeTextChangedListener(it) }
        // 给当前行的输入框挂文本变更监听器
        val watcher = ProductTextWatcher(activity, position, binding, 1)
        edittext.addTextChangedListener(watcher)
        edittext.tag = watcher
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row layout is inflated without being attached; the RecyclerView attaches it later.
        val binding = EditTextBinding.bind(LayoutInflater.from(context).inflate(R.layout.rv_wh_product_item, parent, false))
        return ProductViewHolder(binding.root)
    }

    // 规格行：每行都是 ProductModel，color 为规格
    @Suppress("UNCHECKED_CAST")
    val data: List<ProductModel>
        get() = items as List<ProductModel>

    fun addData(item: ProductModel) = add(item)

    // 重置为只有这一行
    fun setItems(item: ProductModel) = submitList(arrayListOf(item))
}
