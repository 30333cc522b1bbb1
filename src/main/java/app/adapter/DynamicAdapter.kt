/*
 * Binds each paged dynamic item to a video detail page: avatar, video cover, like and comment
 * counts, the user name and the text, with a coloured title after the content when one exists.
 * playingPosition records the page on screen, and setCurrentPosition rebinds the pages beside it.
 * items and data read the loaded rows through snapshot().
 */
package app.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter2.BaseDynamicPagingAdapter
import app.binding.VideoDetailBinding
import app.common.AppUtils2
import app.common.ImageLoader
import com.blankj.utilcode.util.SpanUtils
import com.yang.lib_common.data.DynamicData

/**
 * 动态 Adapter
 */
class DynamicAdapter :
    BaseDynamicPagingAdapter(VideoDetailInflater) {

    /**
     * Any binding other than VideoDetailBinding, or any item other than DynamicData, fails with a
     * ClassCastException before any view is touched.
     */
    override fun bindItem(binding: ViewBinding, item: Any) {
        binding as VideoDetailBinding
        // 获取视频动态数据
        val data = item as DynamicData

        // 加载头像
        if (!data.avatar.isNullOrEmpty()) {
            // Skipped for a null or empty avatar, whose image is cleared below instead.
            binding.coverImage.apply {
                ImageLoader.loadImage(context, data.avatar, this)
            }
        } else {
            // A recycled page would otherwise keep the previous item's avatar.
            binding.coverImage.setImageDrawable(null)
        }

        // 设置双击回调并加载视频封面
        val videoPlayer = binding.videoPlayer
        videoPlayer.setDoubleClick { }
        videoPlayer.loadCover(data.coverUrl)

        // 初始化点赞，点赞数
        val initialLikeProgress = if (data.like) 1.0f else 0.0f
        // Progress 1.0 shows the liked state immediately, and 0.0 shows the unliked start, with no
        // animation played.
        binding.playAnim.setProgress(initialLikeProgress)
        binding.priceText.text = AppUtils2.formatCount(data.likesCount)

        val initialFavoriteProgress = if (data.like) 0.5f else 0.0f
        binding.loadingAnim.setProgress(initialFavoriteProgress)
        binding.descText.text = AppUtils2.formatCount(data.commentsCount)

        // 设置提示文本
        binding.tagText.text = "@${data.userName}"

        // 设置文本
        val title = data.title
        // Null or empty title shows the content alone; otherwise the text is the content, a space,
        // then the title in the resource colour.
        if (title.isNullOrEmpty()) {
            binding.titleText.text = data.content
        } else {
            // 内容后接带颜色的标题
            val color = binding.root.context.getColor(2131099690)
            SpanUtils.with(binding.titleText)
                .append("${data.content} ")
                .append(data.title)
                .setForegroundColor(color)
                .create()
        }
    }

    /** The loaded rows, in list order. */
    val items: MutableList<Any>
        get() = snapshot().items.toMutableList()

    /**
     * Returns items, so each read also builds a fresh list from the current snapshot.
     */
    val data: List<Any>
        get() = items

    /** The page on screen. */
    var playingPosition = -1

    /** Marks position as the page on screen and lets the pages beside it rebind. */
    fun setCurrentPosition(position: Int) {
        playingPosition = position
        // Only the neighbours are notified, not position itself; for position 0 with 5 items,
        // index -1 is skipped and only 1 rebinds. The payload false asks for a partial bind
        // instead of a full one.
        for (index in listOf(position - 1, position + 1)) {
            if (index >= 0 && index < itemCount) {
                notifyItemChanged(index, false)
            }
        }
    }
}
