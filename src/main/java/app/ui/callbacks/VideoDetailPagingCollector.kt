/*
 * Forwards each PagingData of DynamicData to the video detail adapter, cast to PagingData<Any> to
 * fit the adapter.
 */
package app.ui.callbacks

import androidx.paging.PagingData
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.ui.activity.VideoDetailBActivity

class VideoDetailPagingCollector(
    private val activity: VideoDetailBActivity
) {
    suspend fun collect(it: PagingData<DynamicData>) {
        activity.mVideoDetailAdapter.submitData(it as PagingData<Any>)
    }
}
