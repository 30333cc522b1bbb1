/*
 * Binds product cards in a paging list using the shared ShapeItemBinding inflater, and fills each
 * card's cover, price, sales count and title from one WareData.
 */
package app.adapter

import androidx.viewbinding.ViewBinding
import app.adapter2.BaseDynamicPagingAdapter
import app.binding.ShapeItemBinding
import app.common.AppUtils2
import app.common.ImageLoader
import app.context.AppContextHolder
import androidx.recyclerview.widget.RecyclerView
import com.yang.module_main.data.WareData

class WareCardAdapter : BaseDynamicPagingAdapter(WareBindingInflater.inflater) {
    /**
     * Computed once when the adapter is built, so AppContextHolder must already have the
     * application by then. For a first screen value of 1080: 1080 / 2 = 540, × 3 = 1620, / 5 =
     * 324.
     */
    val itemHeight = AppUtils2.getScreenSize(AppContextHolder.getApplication())[0].div(2).times(3) / 5
    override fun bindItem(holder: ViewBinding, item: Any) {
        // An item or binding of any other type throws ClassCastException.
        val wareData = item as WareData
        val binding = holder as ShapeItemBinding
        with(binding) {
            ImageLoader.loadResized(itemHeight, cover.context, cover, wareData.imageUrl)
            // The price goes to countText and the sale count to nameText, each formatted by
            // AppUtils2.
            countText.text = "￥${AppUtils2.formatPrice(wareData.price)}"
            nameText.text = "已售 ${AppUtils2.formatCount(wareData.saleCount)}"
            dateText.text = wareData.title
        }
    }
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) { super.onViewAttachedToWindow(holder)  }
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) { super.onViewDetachedFromWindow(holder) }
}
