/*
 * Shows a list of images. Each row inflates a ShapeItemBinding inside a BindingHolder, and the url
 * of one WareDataB is loaded into its cover view.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ShapeItemBinding
import app.common.ImageLoader
import viewholder.BindingHolder
import com.yang.module_main.data.WareDataB

class WareImageAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingHolder(ShapeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The binding is cast to ShapeItemBinding, matching what onCreateViewHolder inflates. A
        // null item loads nothing, so a recycled row keeps its previous image.
        val imageHolder = holder as BindingHolder
        (item as WareDataB?)?.let { ware ->
            with(imageHolder.binding as ShapeItemBinding) {
                ImageLoader.loadImage(cover.context, ware.url, cover)
            }
        }
    }
}
