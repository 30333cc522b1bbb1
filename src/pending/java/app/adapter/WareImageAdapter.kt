package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ChatAdapter
import app.binding.ShapeItemBinding
import app.common.ImageLoader
import com.yang.module_main.data.WareDataB

class WareImageAdapter : ChatAdapter() {
    override fun createViewHolder(parent: ViewGroup, viewType: Int, context: Context): RecyclerView.ViewHolder =
        ImageViewHolder(ShapeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val imageHolder = holder as ImageViewHolder
        (item as WareDataB?)?.let { ware ->
            with(imageHolder.binding) {
                // Only the cover image is bound. A null item leaves the recycled view unchanged.
                ImageLoader.loadPlaceholder(getContext(), ware.url, cover)
            }
        }
    }
}
