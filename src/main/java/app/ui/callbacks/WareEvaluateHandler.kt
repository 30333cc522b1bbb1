/*
 * Handles results on the goods review screen by mode: 0 after the review is sent, 1 to clear the
 * loading state, and any other mode for each finished picture upload, which sends the review once
 * every row's upload has come back.
 */
package app.ui.callbacks

import app.common.AppUtils2
import com.yang.module_main.data.UploadFileData
import com.yang.module_main.ui.activity.WareEvaluateActivity
import com.yang.module_main.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda
import app.util.ToastUtil

class WareEvaluateHandler(
    val activity: WareEvaluateActivity,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0->{
                // The review-order event is posted before the screen closes, so listeners can
                // refresh.
                app.livebus.LiveDataBus.get().channel("event_evaluate_order").postValue(true)
                activity.dismissLoading()
                ToastUtil.show("感谢您的评价")
                activity.finish()
            }
            1 -> {
                activity.dismissLoading()
            }
            else -> {
                val uploadFileData = p1 as UploadFileData
                // Counts finished uploads; the result's index picks which row's map is filled, so
                // results may arrive in any order.
                activity.pictureIndex++
                val itemData = activity.pictureList[uploadFileData.index]
                // The uploaded URLs are joined into one imageUrl value for that row.
                itemData["imageUrl"] = AppUtils2.joinWithSeparator(uploadFileData.list)
                // Example: with 3 rows, the review is sent only on the third result, carrying all
                // rows.
                if (activity.pictureIndex == activity.mWareEvaluateAdapter.itemCount) {
                    (activity.mViewModel as MainViewModel).sendOrderComment(activity.pictureList)
                }
            }
        }
    }
}
