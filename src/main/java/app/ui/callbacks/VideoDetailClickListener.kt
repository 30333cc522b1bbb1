/*
 * Dispatches child clicks in the video detail list by actionType: 0 loads comments, 1 toggles a
 * like, 2 opens the report form, and any other value opens the poster's user page. Each case looks
 * the row up in the activity's adapter and does nothing if no row is found.
 */
package app.ui.callbacks

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import app.common.AppUtils2
import app.util.ListUtils
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity
import com.yang.module_main.viewmodel.MainViewModel

class VideoDetailClickListener(val activity: VideoDetailActivity, val actionType: Int) : BaseQuickAdapter.OnItemChildClickListener<DynamicData> {
    override fun onItemClick(adapter: BaseQuickAdapter<DynamicData, *>, view: View, position: Int) {
        activity.apply {
            when (actionType) {
                0 -> {
                    val item = ListUtils.getOrNull(position, mVideoDetailAdapter.items) as DynamicData?
                    item?.let {
                        // The current id and position are saved on the activity before comments
                        // are requested, starting at page 1.
                        currentDynamicId = it.id
                        currentPosition = position
                        (mViewModel as MainViewModel).queryDynamicComment(it.id, 1)
                    }
                }
                1 -> {
                    val item = ListUtils.getOrNull(position, mVideoDetailAdapter.items) as DynamicData?
                    item?.let {
                        // The position and the clicked view are stored on the activity before the
                        // request; the flag sent is the inverse of the current like.
                        currentPosition = position
                        clickedView = view
                        (mViewModel as MainViewModel).dynamicLike(it.id, !it.like)
                    }
                }
                2 -> {
                    val item = ListUtils.getOrNull(position, mVideoDetailAdapter.items) as DynamicData?
                    item?.let {
                        currentPosition = position
                        // The suggestion page gets a prefilled text that ends with the dynamic's
                        // id and a colon.
                        AppUtils2.build("/module_mine/activity/SuggestionActivity").withString("data", "举报/投诉动态\n${it.id}:").navigation()
                    }
                }
                else -> {
                    val item = ListUtils.getOrNull(position, mVideoDetailAdapter.items) as DynamicData?
                    item?.let {
                        AppUtils2.build("/module_mine/activity/UserInfoActivity").withString("userId", it.userId).navigation()
                    }
                }
            }
        }
    }
}
