/*
 * Shows one type of the current user's orders as a page of OrderListActivity, loading them page by
 * page through the view model. Refresh resets the page number and load-more advances it, and both
 * reuse the same query. View model results, bus events and row button taps are each routed to a
 * handler object with its own kind number. A change to an order either updates the row in place or
 * removes it, and only on the fragment whose page is visible.
 */
package welsaTro

import app.ui.list.ListFunction3 as ActionLambda
import app.adapter.ActionLambda as ClickAction
import app.adapter.OrderListAdapter as WareOrderListAdapter
import app.binding.SmartErrorRecyclerBinding as OrderListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_main.R
import com.yang.module_main.data.OrderListData
import com.yang.module_main.ui.activity.OrderListActivity
import com.yang.module_main.viewmodel.MainViewModel
import weldaTo.FunctionObserver as LiveDataObserver
import app.util.ListUtils
import welsaTro.OrderListActionHandler as OrderListObserver

@Route(path = "/module_main/fragment/OrderListFragment")
class OrderListFragment : BaseLazyFragment<OrderListBinding, MainViewModel>(), OnRefreshLoadMoreListener {

    /**
     * The page checks compare the parent's visible page with orderType + 1, so -1 belongs to page
     * 0.
     */
    var orderType = -1

    lateinit var mWareOrderListAdapter: WareOrderListAdapter

    var orderId = ""
    /**
     * updateOrderStatus copies this value into the matched item, so it must hold the new status
     * before that call.
     */
    var orderStatus = -1
    var isFirst = true

    companion object {
        /** orderType 为 -1 时更新列表中该订单的状态，否则移除该订单 **/
        fun updateOrderStatus(orderListFragment: OrderListFragment, orderId: String) {
            if (orderListFragment.orderType == -1) {
                val parent = orderListFragment.requireActivity() as OrderListActivity
                val parentViewBinding = parent.mViewBinding
                // Acts only when this fragment's page is visible. For example, orderType 2 matches
                // currentItem 3; otherwise nothing changes.
                if (parentViewBinding.viewPager.currentItem == orderListFragment.orderType + 1) {
                    if (orderListFragment.mWareOrderListAdapter.items.isNotEmpty()) {
                        // Every item is cast to OrderListData, so an item of another type throws.
                        val index = orderListFragment.mWareOrderListAdapter.items.indexOfFirst {
                            it as OrderListData
                            it.item.orderId == orderId
                        }
                        if (index != -1) {
                            // The status is written into the existing item object, and only that
                            // row is notified, with false as the payload.
                            val item = ListUtils.getOrNull(index, orderListFragment.mWareOrderListAdapter.items) as OrderListData?
                            item?.item?.apply {
                                orderStatus = orderListFragment.orderStatus
                                orderListFragment.mWareOrderListAdapter.notifyItemChanged(index, false)
                            }
                        }
                    }
                }
            } else orderListFragment.removeOrderById(orderId)
        }
    }

    override fun initViewModel() {
        // Each source below is bound to this fragment's lifecycle and handled by
        // OrderListActionHandler. The kinds 0 to 10 are each used once across these observers.
        mViewModel.mOrderDetailData.observe(this, LiveDataObserver(OrderListObserver(this, 2), 5))
        mViewModel.uC.callback8.observe(this, LiveDataObserver(OrderListObserver(this, 3), 5))
        mViewModel.mDeleteOrderStatusData.observe(this, LiveDataObserver(OrderListObserver(this, 4), 5))
        mViewModel.mCancelOrderStatusData.observe(this, LiveDataObserver(OrderListObserver(this, 5), 5))
        mViewModel.mConfirmOrderStatusData.observe(this, LiveDataObserver(OrderListObserver(this, 6), 5))


        // 取消订单
        app.livebus.LiveDataBus.get().channel("event_cancel_order").observe(this, LiveDataObserver(OrderListObserver(this, 7), 5))

        app.livebus.LiveDataBus.get().channel("event_wait_pay_order").observe(this, LiveDataObserver(OrderListObserver(this, 8), 5))

        app.livebus.LiveDataBus.get().channel("event_pay_order").observe(this, LiveDataObserver(OrderListObserver(this, 9), 5))

        app.livebus.LiveDataBus.get().channel("event_re_back_order").observe(this, LiveDataObserver(OrderListObserver(this, 10), 5))

        // 取消退货
        app.livebus.LiveDataBus.get().channel("event_cancel_re_back_order").observe(this, LiveDataObserver(OrderListObserver(this, 0), 5))
        app.livebus.LiveDataBus.get().channel("event_evaluate_order").observe(this, LiveDataObserver(OrderListObserver(this, 1), 5))
    }

    /**
     * Instance shortcut to the companion function.
     */
    fun updateOrderStatus(orderId: String) = updateOrderStatus(this, orderId)

    /** 当前页与本页类型一致时，从列表中移除该订单 **/
    fun removeOrderById(orderId: String) {
        val parent = requireActivity() as OrderListActivity
        val parentViewBinding = parent.mViewBinding
        // Same page check as updateOrderStatus.
        if (parentViewBinding.viewPager.currentItem == orderType + 1) {
            // Returns before the casts when the list is empty.
            if (mWareOrderListAdapter.items.isEmpty()) return
            val index = mWareOrderListAdapter.items.indexOfFirst {
                it as OrderListData
                it.item.orderId == orderId
            }
            if (index != -1) {
                mWareOrderListAdapter.removeAt(index)
                // The error view is updated from the remaining items, so a list emptied by this
                // removal gets its state refreshed.
                mViewBinding.errorView.setEmptyStateByList(mWareOrderListAdapter.items)
            }
        }
    }


    override fun initView() {
        // The adapter must exist before updateOrderStatus or removeOrderById runs, since reading
        // the lateinit field earlier throws.
        mWareOrderListAdapter = WareOrderListAdapter()
        mViewBinding.recyclerView.adapter = mWareOrderListAdapter
        mWareOrderListAdapter.statusListener = ActionLambda(this, 1)


        mWareOrderListAdapter.onItemLongClick = androidx.camera.core.impl.doOdoO(this, 23)
        // Each action button id maps to an OrderItemClickListener kind, from 0 to 5 in this order.
        mWareOrderListAdapter.addOnItemChildClickListener(R.id.stvAction7, OrderItemClickListener(this, 0))
        mWareOrderListAdapter.addOnItemChildClickListener(R.id.stvAction5, OrderItemClickListener(this, 1))
        mWareOrderListAdapter.addOnItemChildClickListener(R.id.stvAction2, OrderItemClickListener(this, 2))
        mWareOrderListAdapter.addOnItemChildClickListener(R.id.stvAction8, OrderItemClickListener(this, 3))
        mWareOrderListAdapter.addOnItemChildClickListener(R.id.stvAction6, OrderItemClickListener(this, 4))
        mWareOrderListAdapter.addOnItemChildClickListener(R.id.stvAction1, OrderItemClickListener(this, 5))


        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // A tap on the error view runs ClickAction with kind 3 on this binding.
        mViewBinding.errorView.onClick = { ClickAction(this, mViewBinding, 3)() }
    }

    override fun initData() {
        // A missing argument bundle and a missing key both give -1.
        orderType = arguments?.getInt("type", -1) ?: -1
        // A null userId is sent as an empty string.
        mViewModel.queryUserOrder(UserInfoHold.userId ?: "", "", orderType)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh restarts at page 1, while load-more raises the page number first, for example
        // from 1 to 2. The page number held by the view model is the only difference between the
        // two calls.
        mViewModel.pageNum = 1
        mViewModel.queryUserOrder(UserInfoHold.userId ?: "", "", orderType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++mViewModel.pageNum
        mViewModel.queryUserOrder(UserInfoHold.userId ?: "", "", orderType)
    }

    override fun initViewBinding(): OrderListBinding {
        return OrderListBinding.inflate(layoutInflater,container,false)
    }

    override fun initUIChangeLiveData() = mViewModel.uC

}
