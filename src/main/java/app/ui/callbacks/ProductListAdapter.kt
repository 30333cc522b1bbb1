/*
 * Shows ProductModel rows in a BaseQuickAdapter list, each as one line of text joining color and
 * description with a slash. View holders bind SearchBarBinding over item_product_header. data,
 * addData and setItem forward to the adapter's own item list.
 */
package app.ui.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.yang.module_main.R
import com.yang.module_main.data.ProductModel
import app.ui.binding.SearchBarBinding
import com.chad.library.adapter4.BaseQuickAdapter

class ProductListAdapter : BaseQuickAdapter<ProductModel, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val binding = SearchBarBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_product_header, parent, false))
        return QuickViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ProductModel?) {
        // bind runs again on each bind to reach the views of the recycled row.
        val binding = SearchBarBinding.bind(holder.itemView)
        // A null item prints "null/null", because string concatenation turns a null into the text
        // "null".
        binding.titleText.text = item?.color + "/" + item?.description
    }

    // 款式行（规格 x 尺码）
    val data: List<ProductModel>
        get() = items

    /**
     * Appends at the end of the list.
     */
    fun addData(item: ProductModel) = add(item)

    // 替换已有的第 index 行
    fun setItem(index: Int, item: ProductModel) = set(index, item)

}
