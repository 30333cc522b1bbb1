/*
 * Turns the settling of a paged video list into playback. Once scrolling stops, the snapped item's
 * position is compared with the activity's current one. Only a change updates the activity and
 * adapter, starts videoDetailLoadCoroutine, and plays that item's video URL in its holder's play
 * view.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoDetailViewHolder
import app.binding.RefreshListBinding as VideoDetailBinding
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity
import kotlinx.coroutines.launch

class VideoPageScrollListener(
    private val activity: VideoDetailActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取viewpager当前显示的item对象
            val view: View = activity.mPagerSnapHelper.findSnapView(activity.mLinearLayoutManager)
                ?: return
            val lm = activity.mLinearLayoutManager
            //用这个方法获取当前显示的item的position
            val position = lm.getPosition(view)
            // If the snap lands on the page already current, nothing is reloaded or replayed.
            if (activity.currentPosition == position) return
            activity.currentPosition = position//更新currentPosition,表明当前加载了哪个index的view
            activity.mVideoDetailAdapter.setCurrentPosition(position)
            // The position is copied before launch, so the coroutine loads the page chosen now.
            val currentPosition = activity.currentPosition
            activity.lifecycleScope.launch {
                activity.videoDetailLoadCoroutine(currentPosition)
            }

            //01.刷新新进入区域的view,也就是播放
            val holder: RecyclerView.ViewHolder =
                (activity.mViewBinding as VideoDetailBinding).recyclerView.findViewHolderForAdapterPosition(
                    position
                ) ?: return
            // If the holder is not laid out or is not a video holder, this returns after the load
            // coroutine has already started. The data item must hold a non-null videoUrl.
            val mediaHolderView = holder as? VideoDetailViewHolder ?: return
            val playUrl: String =
                (activity.mVideoDetailAdapter.data[position] as DynamicData).videoUrl!!

            //02.播放视频
            val videoPlayView = mediaHolderView.binding.playView
            activity.videoPlayHelper.playVideo(videoPlayView, playUrl)
        }
    }
}
