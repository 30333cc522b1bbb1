/*
 * Feeds ImagePreviewDialog's URLs to its ViewPager2, one page per URL. Every page uses one layout
 * that holds both a PhotoView and a CustomVideoPlay. Binding shows one of them and hides the
 * other, based on AppUtils2.isVideoFile. During binding, only the page the dialog opened on starts
 * its video. Other pages are started by PageChangeListener after a swipe settles, through the
 * dialog's playVideo.
 */
package app.mediapreview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.yang.lib_common.widget.CustomVideoPlay
import app.common.AppUtils2
import app.common.ImageLoader
import app.ui.binding.PictureGroupBinding
import app.util.ViewInflater

class MediaAdapter(private val dialog: ImagePreviewDialog) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MediaViewHolder(
            PictureGroupBinding.bind(
                ViewInflater.inflate(parent, 2131558570, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Decided per position on each bind, so a recycled holder is reset to the right view for
        // its new URL.
        val isVideo: Boolean = AppUtils2.isVideoFile(dialog.mediaUrls[position])
        val mediaUrl = dialog.mediaUrls[position]
        with((holder as MediaViewHolder).binding) {
            if (isVideo) {

                (secondView as CustomVideoPlay).visibility = View.VISIBLE
                (firstView as PhotoView).visibility = View.GONE
                with(secondView as CustomVideoPlay) {
                    // 初始位置的视频自动播放
                    if (position == dialog.startPosition) {
                        // Only the start page auto-plays. A later rebind of that page, such as
                        // after recycling, calls playVideo again.
                        dialog.playVideo(this, position)
                    }
                    // loadCover gets the raw URL, not the full address that playVideo builds.
                    loadCover(mediaUrl)
                }

            } else {
                (secondView as CustomVideoPlay).visibility = View.GONE
                (firstView as PhotoView).visibility = View.VISIBLE
                with(firstView as PhotoView) {
                    // Images also load from the raw URL as stored in the arguments.
                    ImageLoader.loadImage(dialog.requireContext(), mediaUrl, this)
                    // Tapping an image closes the preview. Video pages get no such listener here.
                    setOnClickListener(DismissClickListener(dialog))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The page count is read from the arguments on each call.
        return dialog.mediaUrls.size
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Any holder that is not a MediaViewHolder throws ClassCastException here; otherwise the
        // default behaviour runs.
        super.onViewRecycled(holder as MediaViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder as MediaViewHolder)
    }
}
