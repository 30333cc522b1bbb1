/*
 * Hands each new PagingData to the video detail adapter. submitData suspends while that generation
 * is being collected.
 */
package app.ui.callbacks

import androidx.paging.PagingData
import com.yang.module_main.ui.activity.VideoDetailBActivity

/**
 * 视频详情页分页回调：把新的 PagingData 提交给页面的列表适配器。
 */
suspend fun submitVideoDetail(
    data: PagingData<Any>,
    activity: VideoDetailBActivity,
) {
    activity.mVideoDetailAdapter.submitData(data)
}
