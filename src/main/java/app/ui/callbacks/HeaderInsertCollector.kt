/*
 * Wraps a FlowCollector of paging data for VideoDetailBActivity. While the activity's needHeader
 * flag is set, the next PagingData is filtered and the given post is inserted as its header item,
 * and later emissions pass through unchanged. caseIndex only selects the filter predicate:
 * DynamicIdMatcher for 0, DynamicIdFilter otherwise.
 */
package app.ui.callbacks

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.ui.activity.VideoDetailBActivity
import kotlinx.coroutines.flow.FlowCollector

class HeaderInsertCollector(
    private val collector: FlowCollector<Any?>,
    private val activity: VideoDetailBActivity,
    private val data: DynamicData,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                activity.run {
                    var pagingData = value as PagingData<DynamicData>
                    // 说明需要插入头布局
                    if (needHeader) {
                        // needHeader is cleared before filtering, so the header is inserted at
                        // most once each time the activity sets the flag, even though the
                        // collector keeps receiving new PagingData.
                        needHeader = false
                        pagingData = pagingData.filter(
                            DynamicIdMatcher(data)
                        ).insertHeaderItem(
                            item = data
                        )
                    }
                    collector.emit(pagingData)
                }
            }

            else -> {
                activity.run {
                    var pagingData = value as PagingData<DynamicData>
                    // 说明需要插入头布局
                    if (needHeader) {
                        needHeader = false
                        pagingData = pagingData.filter(
                            DynamicIdFilter(data)
                        ).insertHeaderItem(
                            item = data
                        )
                    }
                    collector.emit(pagingData)
                }
            }
        }
    }
}
