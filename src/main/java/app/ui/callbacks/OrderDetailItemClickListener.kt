/*
 * Handles child-view clicks on items in the order detail goods list. The item is read by position
 * from activity.mWareCreateOrderAdapter.items, and a position with no item does nothing. With kind
 * 0 it opens a RefundShopFragment tied to the order id. Any other kind routes to the return detail
 * screen.
 */
package app.ui.callbacks

import android.view.View
import app.common.AppUtils2
import app.dynamic.RefundShopFragment
import com.chad.library.adapter4.BaseQuickAdapter
import app.util.ListUtils
import com.yang.module_main.data.OrderData
import com.yang.module_main.ui.activity.OrderDetailActivity

/**
 * 订单详情商品列表点击
 * 0=显示对话框, 其他=跳转退货详情
 */
class OrderDetailItemClickListener(
    private val activity: OrderDetailActivity,
    private val kind: Int,
) : BaseQuickAdapter.OnItemChildClickListener<OrderData> {
    override fun onItemClick(adapter: BaseQuickAdapter<OrderData, *>, view: View, position: Int) {
        if (kind == 0) {
            val orderData = ListUtils.getOrNull(position, activity.mWareCreateOrderAdapter.items) as OrderData?
            if (orderData != null) {
                val orderId = orderData.id
                val refund = RefundShopFragment()
                // The change handler is built with this row's id, so it carries the id of the
                // tapped order.
                refund.changeHandler = ReBackOrderAction(activity, orderId)
                refund.bindingCallback = DialogBindingAction.bottomReason
                refund.showIfNotAdded(activity.supportFragmentManager)
            }
        } else {
            val orderData2 = ListUtils.getOrNull(position, activity.mWareCreateOrderAdapter.items) as OrderData?
            if (orderData2 != null) {
                // The order id is passed along as the "id" string extra.
                AppUtils2.routeTo("/module_main/activity/ReBackDetailActivity")
                    .withString("id", orderData2.id)
                    .navigation()
            }
        }
    }
}
