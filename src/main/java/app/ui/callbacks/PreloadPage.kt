/*
 * Warms caches for nearby pages of the video detail list: for each chosen item it requests a proxy
 * URL for its video and loads its avatar image.
 */
package app.ui.callbacks

import app.common.AppUtils2
import app.common.ImageLoader
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity

fun preloadPage(activity: VideoDetailActivity, position: Int) {
    // 预加载视频与头像资源
    try {
        // With one or two items the whole list is used.
        var list = activity.mVideoDetailAdapter.items as MutableList<DynamicData>
        val newList = mutableListOf<DynamicData>()
        if (list.isNotEmpty()) {
            // 超过两项时只保留下标 position * 2 + 1 与 position * 2 + 2 的数据
            if (list.size > 2) {
                // Example: position 1 gives start 2, so indices 3 and 4 are kept; with a list of
                // size 4 only index 3 is kept, and with size 3 none.
                val start = position * 2
                if (start + 1 < list.size) {
                    newList.add(list[start + 1])
                }
                if (start + 2 < list.size) {
                    newList.add(list[start + 2])
                }
                list = newList
            }
        }
        for (item in list) {
            if (!item.videoUrl.isNullOrEmpty()) {
                AppUtils2.getProxyUrl2(item.videoUrl!!)
            }
            if (!item.avatar.isNullOrEmpty()) {
                ImageLoader.loadAvatar(activity, item.avatar)
            }
        }
    } catch (e: Exception) {
        // Any exception, including a failed cast of the adapter items, is printed and swallowed,
        // so preloading never interrupts the caller.
        e.printStackTrace()
    }
}
