/*
 * Supplies banner pages from image URLs in one of two modes, fixed by kind. With kind 0 it builds
 * DynamicItemHolder pages for a DynamicDetailActivity, and clicks go to ImageListClickListener.
 * With any other kind it builds ImageItemHolder pages for a WareDetailActivity, with throttled
 * clicks handled by WareDetailLambda. onCreateHolder and onBindView branch on the same kind, so
 * the holder cast in onBindView matches the holder that was created.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ImageItemBinding
import app.common.AppUtils2
import app.common.ImageLoader
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.yang.module_main.ui.activity.WareDetailActivity
import com.youth.banner.adapter.BannerAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Banner 图片适配器
 * 0=动态详情, 其他=商品详情
 */
class BannerImageAdapter(
    private val images: List<String>,
    private val activity: BaseActivity<*, *>,
    private val kind: Int
) : BannerAdapter<String, RecyclerView.ViewHolder>(images as List<String?>) {

    override fun onBindView(viewHolder: RecyclerView.ViewHolder, data: String, position: Int, size: Int) {
        // Here the activity must be a DynamicDetailActivity and images must be an ArrayList at
        // runtime, or the casts throw.
        if (kind == 0) {
            val holder = viewHolder as DynamicItemHolder
            ImageLoader.loadImage(activity as DynamicDetailActivity, data, holder.binding.imageView)
            holder.binding.imageView.setOnClickListener(
                ImageListClickListener(images as ArrayList<String>, position, activity)
            )
        } else {
            // Any non-zero kind requires the activity to be a WareDetailActivity.
            val holder = viewHolder as ImageItemHolder
            ImageLoader.loadImage(activity as WareDetailActivity, data, holder.binding.imageView)
            // Each page gets its own listener carrying its position, so a click identifies which
            // image in the list was tapped.
            AppUtils2.setThrottledClick(
                holder.binding.imageView,
                WareDetailLambda(images, position, activity)
            )
        }
    }

    /** Banner pages sit in a ViewPager2, whose pages must fill it: the page root is made match_parent. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        super.onCreateViewHolder(parent, viewType).also {
            it.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (kind == 0) {
            DynamicItemHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        } else {
            ImageItemHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }
}
