/*
 * Binds order comment rows from OrderCommentData: avatar or a default icon, user name, comment
 * text, creation date and a nine-picture grid. Image URLs arrive as one string separated by ##.
 * Tapping a grid picture opens a preview through ImageCallback kind 0, which uses the
 * fragmentManager passed to the constructor.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ShapeImageBinding
import app.common.AppUtils2
import app.common.ImageLoader
import app.util.ViewInflater
import com.yang.module_main.R
import com.yang.lib_common.widget.GridNinePictureView
import com.yang.module_main.data.OrderCommentData
import java.util.Date

/**
 * ImageCallback reads fragmentManager when a picture is tapped, so it must still be usable at that
 * time.
 */
class OrderCommentAdapter(val fragmentManager: FragmentManager) :
    BaseQuickAdapter<OrderCommentData, OrderCommentViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): OrderCommentViewHolder {
        return OrderCommentViewHolder(
            ShapeImageBinding.bind(
                ViewInflater.inflate(
                    parent,
                    R.layout.shape_image,
                    parent,
                    false
                )
            )
        )
    }

    override fun onBindViewHolder(
        holder: OrderCommentViewHolder,
        position: Int,
        item: OrderCommentData?
    ) {
        item?.let {
            holder.let {
                // An empty avatar falls back to the default mipmap icon instead of clearing the
                // image.
                if (!item.avatar.isNullOrEmpty()) {
                    ImageLoader.loadImage(context, item.avatar, it.binding.sivAvatar)
                } else {
                    it.binding.sivAvatar.setImageResource(R.mipmap.icon_avatar_default)
                }
                it.binding.titleText.setText(item.userName)
                val productName = item.content
                it.binding.nameText.setText(productName)
                // Null or empty content hides the text view so it takes no space.
                it.binding.nameText.setVisibility(if (productName.isNullOrEmpty()) View.GONE else View.VISIBLE)

                // Order comments show only the date, with no time of day.
                val remainingTime = AppUtils2.formatRelativeTime(Date(item.createTime), "yyyy.MM.dd")
                it.binding.subtitleText.setText(remainingTime)

                // orEmpty turns a null imageUrl into an empty string, so a missing value hides the
                // grid just as an empty one does.
                val picUrls: String = item.imageUrl.orEmpty()
                val picturesView = it.binding.extraView as GridNinePictureView?
                if (picUrls.isNullOrEmpty()) {
                    picturesView!!.setVisibility(View.GONE)
                } else {
                    picturesView!!.setVisibility(View.VISIBLE)
                    // For example, a##b##c splits into three URLs, and the callback's index
                    // selects among these same URLs.
                    val imageUrls = AppUtils2.splitString(item.imageUrl, "##")

                    // 设置圆角半径
                    picturesView.setCornerSize(20f)
                    // 设置图片数据源
                    picturesView.setData(imageUrls)
                    // A new ImageCallback on each bind captures this row's URL list, so a recycled
                    // grid previews the current row's images.
                    picturesView.setImageCallback(ImageCallback(imageUrls, this@OrderCommentAdapter, 0))
                }
            }

        }
    }
}
