/*
 * Collects a paging flow for VideoDetailBActivity. An empty videoId selects the general dynamic
 * query and any other videoId selects the query for that id. Each flow is wrapped in
 * ActivityDataFlowCollector with variant 0 or 1, and every emission is passed to
 * submitVideoDetail.
 */
package app.ui.callbacks

import com.yang.lib_common.data.DynamicData
import com.yang.module_main.ui.activity.VideoDetailBActivity
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest

class VideoDetailLoadCoroutine2(
    private val activity: VideoDetailBActivity,
    private val data: DynamicData
) {

    suspend fun load() {
        if (activity.videoId.length == 0) {
            val sourceFlow = activity.mViewModel.queryDynamicByFlow(false, true)
            val mappedFlow = ActivityDataFlowCollector(sourceFlow, activity, data, 0)
            // collectLatest cancels handling of an earlier PagingData when a newer one arrives,
            // and load returns only when the flow completes.
            mappedFlow.collectLatest { submitVideoDetail(it as PagingData<Any>, activity) }
        } else {
            val sourceFlow = activity.mViewModel.queryMineDynamicByFlow(activity.videoId, true)
            val mappedFlow = ActivityDataFlowCollector(sourceFlow, activity, data, 1)
            mappedFlow.collectLatest { submitVideoDetail(it as PagingData<Any>, activity) }
        }
    }

}
