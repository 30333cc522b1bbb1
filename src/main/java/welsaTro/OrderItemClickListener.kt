package welsaTro

import android.view.View
import app.common.AppUtils2
import app.dynamic.RefundReasonFragment
import app.mediapreview.ChatDialogFragment
import app.util.ListUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.yang.module_main.data.OrderListData

/**
 * 订单列表行内按钮点击
 * 0=查看订单商品, 1=删除订单, 2=确认收货, 3=去支付, 4=去评价, 5=取消订单
 *
 * The order id (and the status the row takes once the action succeeds) is stored on the fragment
 * first, because the result observers of OrderListFragment read them from there.
 */
class OrderItemClickListener(
    private val fragment: OrderListFragment,
    private val kind: Int,
) : BaseQuickAdapter.OnItemChildClickListener<Any> {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        // A position outside the current items gives null, and the click is then ignored.
        val data = ListUtils.getOrNull(position, adapter.items) as OrderListData? ?: return
        val orderId = data.item.orderId
        // This is set before the kind is checked, so every action, even opening the goods page,
        // overwrites the id the observers read.
        fragment.orderId = orderId
        when (kind) {
            0 -> {
                AppUtils2.build("/module_main/activity/OrderDetailActivity")
                    .withString("orderId", orderId)
                    .navigation()
            }

            1 -> {
                ChatDialogFragment().apply {
                    bindCallback = CancelOrderDialogHandler(fragment, orderId, 1)
                }.showSafely(fragment.childFragmentManager)
            }

            2 -> {
                // 确认收货后订单进入待评价
                fragment.orderStatus = 3
                ChatDialogFragment().apply {
                    // The dialog gets a new mutable list of the row's goods, so changes made there
                    // do not alter data.list.
                    bindCallback = DialogBinder(fragment, data.list.toMutableList(), 0)
                }.showSafely(fragment.childFragmentManager)
            }

            3 -> {
                // 支付成功后订单为已支付
                fragment.orderStatus = 1
                // Unlike kind 0, this opens the same detail page with autoPay set.
                AppUtils2.build("/module_main/activity/OrderDetailActivity")
                    .withString("orderId", orderId)
                    .withBoolean("autoPay", true)
                    .navigation()
            }

            4 -> {
                // 评价后订单完成
                fragment.orderStatus = 6
                AppUtils2.build("/module_main/activity/WareEvaluateActivity")
                    .withString("id", orderId)
                    .navigation()
            }

            else -> {
                // 取消后交易关闭
                fragment.orderStatus = 5
                val reason = RefundReasonFragment()
                // The same handler class serves delete (third argument 1) and cancel (0).
                reason.changeHandler = CancelOrderDialogHandler(fragment, orderId, 0)
                reason.showIfNotAdded(fragment.childFragmentManager)
            }
        }
    }
}
