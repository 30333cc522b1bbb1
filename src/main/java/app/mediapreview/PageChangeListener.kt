/*
 * Links ViewPager2 page changes to ImagePreviewDialog. onPageSelected records the new page in
 * currentPosition, raises pageSwitched and updates the "n/total" counter. When scrolling next goes
 * idle with that flag raised, the flag is cleared and the video player in the current page's view,
 * if there is one, is passed to playVideo. playVideo plays the URL if it is a video and otherwise
 * pauses the player.
 */
package app.mediapreview

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.yang.lib_common.widget.CustomVideoPlay
import com.yang.lib_common.R
import app.ui.binding.PagerBinding as ImagePreviewBinding

class PageChangeListener(private val dialog: ImagePreviewDialog,private val recyclerView: RecyclerView) :
    ViewPager2.OnPageChangeCallback() {
    // 页面滚动状态回调：0=静止，1=拖动，2=惯性滚动
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                // A drag that settles back on the same page selects nothing, so the flag stays
                // false and nothing plays.
                if (dialog.pageSwitched) {
                    dialog.pageSwitched  = false
                    Log.d("ViewPager", "页面完全翻页完成: ${dialog.currentPosition}")
                    // 在完全停止时控制视频播放
                    val currentView: View? = recyclerView.layoutManager?.findViewByPosition(dialog.currentPosition)
                    // If an image page's view also has this id, playVideo pauses playback because
                    // that URL is not a video.
                    currentView?.findViewById<CustomVideoPlay>(R.id.videoPlayer)?.let { videoView ->

                        dialog.playVideo(videoView, dialog.currentPosition)
                    }
                }
            }
        }
    }

    // 页面选中回调：翻页时更新进度
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        dialog.pageSwitched = true // 标记页面已切换
        // For the third of 5 items, position 2 gives "3/5".
        dialog.currentPosition = position
        (dialog.binding as ImagePreviewBinding).toolbar.mBinding.nameText.text =
            "${position + 1}/${dialog.mediaUrls.size}"
    }
}
