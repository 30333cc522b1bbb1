/*
 * Handles a chosen reason for reBackOrder. Every index goes to the same branch, item must be a
 * ShopReasonData and desc a String. The request is sent with the reason content and text only
 * while order detail data is loaded. ReBackDetailActivity is then opened with the order id.
 */
package app.ui.callbacks

import com.yang.module_main.data.ShopReasonData
import com.yang.module_main.ui.activity.OrderDetailActivity
import com.yang.module_main.viewmodel.MainViewModel
import app.common.AppUtils2

class ReBackOrderAction(
    private val orderDetailActivity: OrderDetailActivity,
    private val orderId: String
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(index: Any?, item: Any?, desc: Any?): Any {
        // index must be a Number or the cast throws. Its value does not change the branch.
        when ((index as Number).toInt()) {
            else -> {
                val data = item as ShopReasonData
                val text = desc as String
                (orderDetailActivity.mViewModel as MainViewModel).mOrderDetailData.value?.run {
                    (orderDetailActivity.mViewModel as MainViewModel).reBackOrder(
                        orderId,data.content ,text)

                }
                // Navigation happens even when no detail data is loaded and no request was sent.
                AppUtils2.buildPostcard("/module_main/activity/ReBackDetailActivity")
                    .withString("id", orderId).navigation()

            }

        }
        return Unit
    }

}
