/*
 * Callback whose action id picks how an order list fragment reacts to a result. Most ids either
 * reload the list or update the status of the order held in orderId, and some choose between the
 * two by the host activity's current pager page. Id 2 turns a flat list of order rows into grouped
 * list items. Id 3 ends refresh and load-more and updates the error view. Id 4 removes the current
 * order.
 */
package welsaTro

import android.util.Log
import app.common.AppUtils2
import com.yang.module_main.data.OrderData
import com.yang.module_main.data.OrderListData
import com.yang.module_main.ui.activity.OrderListActivity

class OrderListActionHandler(
    private val fragment: OrderListFragment,
    private val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                // Page 3 reloads the whole list, while other pages update only the order held in
                // orderId.
                if ((fragment.requireActivity() as OrderListActivity).mViewBinding.viewPager.currentItem == 3) {
                    fragment.onRefresh(fragment.mViewBinding.smartRefreshLayout)
                } else {
                    fragment.updateOrderStatus(fragment.orderId)
                }
            }

            1 -> fragment.updateOrderStatus(fragment.orderId)
            2 -> {
                val result = value as List<OrderData>
                fragment.isFirst = false
                // Rows that share an orderId become one entry headed by its first row, so rows
                // with ids A, B, A give two entries, with A holding two rows. groupBy keeps keys
                // in first-seen order.
                val groupedResult = result.groupBy { it.orderId }
                val orderDataList = groupedResult.values.map { orderDataList -> OrderListData(orderDataList[0], orderDataList as MutableList<OrderData>) }
                Log.i(fragment.TAG, "initViewModel: ${groupedResult.keys}  \n ${groupedResult.values}")
                AppUtils2.updateRefreshState(fragment.mViewBinding.smartRefreshLayout, orderDataList as MutableList<OrderListData>, fragment.mWareOrderListAdapter)
                fragment.mViewBinding.errorView.setEmptyStateByList(fragment.mWareOrderListAdapter.items)
            }

            3 -> {
                fragment.mViewBinding.smartRefreshLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                }
                fragment.mViewBinding.errorView.setStateByList(fragment.mWareOrderListAdapter.items)
            }

            4 -> {
                // Only the cast is checked: a value that is not a Boolean throws
                // ClassCastException, and the order is then not removed.
                value as Boolean // 强制类型转换
                fragment.removeOrderById(fragment.orderId)
            }

            5 -> {
                value as Boolean
                fragment.updateOrderStatus(fragment.orderId)
            }

            6 -> {
                value as Boolean
                fragment.updateOrderStatus(fragment.orderId)
            }

            7 -> fragment.updateOrderStatus(fragment.orderId)
            8 -> {
                val result = (fragment.requireActivity() as OrderListActivity).mViewBinding.viewPager.currentItem
                // Only pages 0 and 1 reload the list.
                if (result == 0 || result == 1) {
                    fragment.onRefresh(fragment.mViewBinding.smartRefreshLayout)
                }
            }

            9 -> fragment.updateOrderStatus(fragment.orderId)
            else -> {
                if ((fragment.requireActivity() as OrderListActivity).mViewBinding.viewPager.currentItem == 3) {
                    fragment.onRefresh(fragment.mViewBinding.smartRefreshLayout)
                } else {
                    fragment.updateOrderStatus(fragment.orderId)
                }
            }
        }
    }
}
