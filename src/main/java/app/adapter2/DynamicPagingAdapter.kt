/*
 * Concrete paging adapter for DynamicData cards, inflated through DynamicItemInflater. It computes
 * one thumbnail size from the screen width when constructed. Each bind sets every card field,
 * including the video badge, both images, the like animation, the texts and the count, so recycled
 * rows carry nothing over. Items must be DynamicData and bindings must be UserCardBinding, or the
 * casts throw.
 */
package app.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.AppUtils2
import app.common.ImageLoader
import app.ui.binding.UserCardBinding
import app.context.AppContextHolder
import com.blankj.utilcode.util.SpanUtils
import com.yang.lib_common.data.DynamicData
import viewholder.BindingHolder

class DynamicPagingAdapter : BaseDynamicPagingAdapter(DynamicItemInflater::inflate, DynamicDiffCallback()) {

    val thumbnailSize: Int

    init {
        val screenWidth = AppUtils2.getScreenSize(AppContextHolder.getApplication())[0]
        // Integer division comes first, then scaling by 0.5. For example, width 1080 gives 540,
        // then 270.0, then 270; width 1081 also gives 540 and so 270.
        this.thumbnailSize = (screenWidth / 2 * 0.5).toInt()
    }

    override fun bindItem(binding: ViewBinding, item: Any) {
        val ding = (binding as UserCardBinding)
        val data = item as DynamicData

        val videoUrl = data.videoUrl
        // The badge appears only for a non-null, non-empty video URL.
        if (videoUrl != null && videoUrl.isNotEmpty()) {
            ding.badgeImage.visibility = View.VISIBLE
        } else {
            ding.badgeImage.visibility = View.GONE
        }
        val context = ding.rootLayout.context
        val coverUrl = data.coverUrl
        // The cover URL is loaded into the view held as avatarImage, resized to thumbnailSize.
        ImageLoader.loadResized(
            thumbnailSize,
            context,
            ding.avatarImage,
            coverUrl
        )
        val avatar = data.avatar
        // With no avatar the image view is cleared, so a recycled row does not keep the previous
        // avatar.
        if (avatar != null && avatar.isNotEmpty()) {
            ImageLoader.loadImage(
                ding.rootLayout.context,
                data.avatar,
                ding.coverImage
            )
        } else {
            ding.coverImage.setImageDrawable(null)
        }
        // Setting progress jumps straight to the end frame (liked) or the start frame without
        // playing the animation.
        ding.animationView.progress = if (data.like) 1f else 0f
        ding.levelText.text = data.userName
        // nameText shows likesCount as formatted by AppUtils2.formatCount.
        ding.nameText.text = AppUtils2.formatCount(data.likesCount)
        val title = data.title
        if (title != null && title.isNotEmpty()) {
            // The color setter applies to the segment appended just before it, so only the title
            // is colored. For example, content "Hi" and title "Tag" show "Hi Tag" with "Tag"
            // colored.
            SpanUtils.with(ding.bioText)
                .append("${data.content} ")
                .append(data.title)
                .setForegroundColor(ding.rootLayout.context.getColor(2131099690))
                .create()
        } else {
            ding.bioText.text = data.content
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Any holder other than BindingHolder throws ClassCastException before the default
        // handling runs.
        holder as BindingHolder
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as BindingHolder
        super.onViewDetachedFromWindow(holder)
    }
}
