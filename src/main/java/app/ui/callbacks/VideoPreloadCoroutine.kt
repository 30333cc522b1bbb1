/*
 * Warms caches ahead of scrolling in VideoDetailBActivity. From the page number it picks up to two
 * later adapter positions and reads them with peek. For each non-null DynamicData it caches the
 * video through AppUtils2 in the given mainScope, then loads the avatar through ImageLoader.
 */
package app.ui.callbacks

import app.common.AppUtils2
import app.common.ImageLoader
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.ui.activity.VideoDetailBActivity
import kotlinx.coroutines.CoroutineScope

class VideoPreloadCoroutine(
    private val activity: VideoDetailBActivity,
    private val page: Int,
    private val mainScope: CoroutineScope
) {

    // Preloads the video and avatar of the two items following the given page
    fun preload() {
        try {
            val adapter = activity.mVideoDetailAdapter
            val nextPreloads = mutableListOf<DynamicData>()
            val total = adapter.itemCount
            // With fewer than three items, nothing is preloaded.
            if (total != 0 && total > 2) {
                // The targets are page*2+1 and page*2+2, and each is used only if it is below
                // itemCount. Example: page 3 gives 7 and 8; with 8 items only position 7 is
                // preloaded.
                val baseIndex = page * 2
                if (baseIndex + 1 < total) {
                    val item = adapter.peek(baseIndex + 1) as DynamicData?
                    if (item != null) {
                        nextPreloads.add(item)
                    }
                }
                if (baseIndex + 2 < total) {
                    val item = adapter.peek(baseIndex + 2) as DynamicData?
                    if (item != null) {
                        nextPreloads.add(item)
                    }
                }
            }
            // Null or empty video URLs and avatars are skipped one by one, so an item can still
            // have just its avatar loaded.
            for (dynamic in nextPreloads) {
                val videoUrl = dynamic.videoUrl
                if (!videoUrl.isNullOrEmpty()) {
                    AppUtils2.cacheVideo(dynamic.videoUrl!!, activity, mainScope)
                }
                if (!dynamic.avatar.isNullOrEmpty()) {
                    ImageLoader.loadAvatar(activity, dynamic.avatar)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
