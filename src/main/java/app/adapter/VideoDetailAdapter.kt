package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.VideoDetailBinding
import app.common.AppUtils2
import app.common.ImageLoader
import com.blankj.utilcode.util.SpanUtils
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.R

/**
 * Adapter for video detail pages; items may be null, and a null item binds nothing, leaving the
 * recycled views as they were.
 */
internal class VideoDetailAdapter :
    BaseQuickAdapter<DynamicData, VideoDetailViewHolder>() {

    val tag = "VideoDetailAdapter"


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VideoDetailViewHolder {
        // Logs each holder creation, so the log shows how often holders are inflated rather than
        // reused.
        Log.i(tag, "onCreateViewHolder: ")
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return VideoDetailViewHolder(
            VideoDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach, detach and recycle only log the holder position, after the base call has run.
        Log.i(tag, "onViewAttachedToWindow: " + holder.position)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Log.i(tag, "==onViewDetachedFromWindow: " + holder.position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        Log.i(tag, "==onViewRecycled: " + holder.position)

    }

    override fun onBindViewHolder(
        holder: VideoDetailViewHolder,
        position: Int,
        item: DynamicData?
    ) {
        // A null item returns early, so a recycled holder keeps the previous item's avatar, cover
        // and texts.
        item?.let { item ->


            if (!item.avatar.isNullOrEmpty()) {
                // An empty avatar skips loading and clears the view, so a reused holder shows no
                // old image.
                ImageLoader.loadImage(context, item.avatar, holder.binding.sivAvatar)
            } else {
                holder.binding.sivAvatar.setImageDrawable(null)
            }

            // Set up double click listener for the item
            holder.binding.videoPlayer.setDoubleClick(DoubleClickHandler(item, holder, 1))

            // Setup video player cover image
            holder.binding.videoPlayer.setCover(item.coverUrl)

            // Set initial state of play animation
            holder.binding.playAnim.progress = if (item.like) 1.0f else 0.0f

            // Set likes count text
            holder.binding.priceText.text = AppUtils2.formatCount(item.likesCount)

            // Set loading animation state
            holder.binding.loadingAnim.progress = if (item.like) 0.5f else 0.0f

            // Set comments count text
            holder.binding.descText.text = AppUtils2.formatCount(item.commentsCount)

            // Set user name text
            holder.binding.tagText.text = "@" + item.userName

            // Set title text with possible styling
            val title = item.title
            val content = item.content
            // With a title, the text reads "content title" with only the title coloured; without
            // one, only content is shown.
            if (!title.isNullOrEmpty()) {
                SpanUtils.with(holder.binding.titleText)
                    .append("$content ")
                    .append(title)
                    .setForegroundColor(context.getColor(R.color.blue))
                    .create()
            } else {
                holder.binding.titleText.text = content
            }

        }
    }

    /** Inserts item at index. */
    fun addData(index: Int, item: DynamicData) {
        add(index, item)
    }

    /** Replaces the list with list. */
    fun setData(list: List<DynamicData>) {
        submitList(list)
    }

    /** Hides the loading view shown while the list is empty. */
    fun clearLoading() {
        isStateViewEnable = false
    }

    /**
     * Notifies the items just before and after [position] with a payload.
     */
    fun refreshAround(position: Int) {
        // Only the neighbours are notified, never position itself.
        for (index in listOf(
            position - 1,
            position + 1
        )) {
            // Keeps to 0 until getItemCount() - 1, so position 0 or the last item notifies one
            // neighbour only.
            if (index >= 0 && index < getItemCount()) {
                // Passing a payload lets bindings see a partial update rather than a full rebind.
                notifyItemChanged(index, false)
            }
        }
    }
}
