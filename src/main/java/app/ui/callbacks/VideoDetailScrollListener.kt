/*
 * Scroll listener for the video detail list that, each time scrolling comes to rest, asks the
 * activity to auto-play the current item, passing its snap helper and linear layout manager.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.yang.module_main.ui.activity.VideoDetailBActivity

class VideoDetailScrollListener(private val activity: VideoDetailBActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.autoPlayCurrent(
                activity.mPagerSnapHelper,
                activity.mLinearLayoutManager
            )
        }
    }
}
