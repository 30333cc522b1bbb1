/*
 * A suspending extension on the video detail activity, launched after each video page, that runs a
 * withContext block on Dispatchers.IO.
 */
package app.ui.callbacks

import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 视频分页数据加载后切换到 IO 线程执行的协程
suspend fun VideoDetailActivity.loadVideoDetailCoroutine() {
    withContext(Dispatchers.IO) {
    }
}
