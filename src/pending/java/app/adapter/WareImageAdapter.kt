package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ShapeItemBinding
import app.common.ImageLoader
import com.yang.module_main.data.WareDataB

class WareImageAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ImageViewHolder(ShapeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val imageHolder = holder as ImageViewHolder
        (item as WareDataB?)?.let { ware ->
            with(imageHolder.binding) {
                // Only the cover image is bound. A null item leaves the recycled view unchanged.
                ImageLoader.loadImage(getContext(), ware.url, cover)
            }
        }
    }
}
