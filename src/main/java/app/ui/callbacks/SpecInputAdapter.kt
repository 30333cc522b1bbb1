/*
 * Shows one edit text row per ProductModel on the add-ware screen and attaches a mode 0
 * ProductTextWatcher to each bound row, which writes edits into the size list's model at that
 * position.
 */
package app.ui.callbacks

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.ui.list.BaseViewHolder as ProductViewHolder
import app.binding.EditTextBinding
import com.yang.module_main.R
import com.yang.module_main.data.ProductModel
import com.yang.module_main.ui.activity.AddWareActivity

class SpecInputAdapter(val activity: AddWareActivity) : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val data = item as ProductModel?
        val binding = EditTextBinding.bind((holder as ProductViewHolder).itemView)
        // The watcher from the previous bind is removed first, so a recycled row only keeps
        // the watcher for its current position.
        (binding.editText.tag as? TextWatcher)?.let { binding.editText.removeTextChangedListener(it) }
        val watcher = ProductTextWatcher(activity, position, binding, 0)
        binding.editText.addTextChangedListener(watcher)
        // The watcher is kept in the view's tag so the next bind can find and remove it.
        binding.editText.tag = watcher
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EditTextBinding.bind(LayoutInflater.from(context).inflate(R.layout.edit_text, parent, false))
        // The holder only wraps the root view, and the binding is rebuilt from itemView on each
        // bind.
        return ProductViewHolder(binding.root)
    }

    // 尺码行：每行都是 ProductModel，description 为尺码
    @Suppress("UNCHECKED_CAST")
    val data: List<ProductModel>
        get() = items as List<ProductModel>

    /**
     * Appends one row to the end of the current list.
     */
    fun addData(item: ProductModel) = add(item)

    // 重置为只有这一行
    fun setItems(item: ProductModel) = submitList(arrayListOf(item))
}
