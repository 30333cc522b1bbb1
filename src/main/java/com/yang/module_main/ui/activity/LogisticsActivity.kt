package com.yang.module_main.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LogisticsTraceAdapter
import app.binding.LinearRecyclerBinding
import app.livebus.Callbacks
import app.ui.callbacks.LogisticsHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.viewmodel.MainViewModel
import weldaTo.FunctionObserver

/**
 * 物流详情：收货地址、承运公司和运单号，以及运单的物流轨迹。
 * The order is loaded by its orderId; LogisticsHandler(0) fills the address and shipping views and
 * asks for the trace, LogisticsHandler(1) fills the trace list.
 */
@Route(path = "/module_main/activity/LogisticsActivity")
class LogisticsActivity : BaseActivity<LinearRecyclerBinding, MainViewModel>() {

    var orderId = ""

    lateinit var logisticsAdapter: LogisticsTraceAdapter

    override fun initViewBinding(): LinearRecyclerBinding {
        return LinearRecyclerBinding.inflate(layoutInflater)
    }

    override fun initUIChangeLiveData(): Callbacks {
        return mViewModel.uC
    }

    override fun initData() {
        // Without the extra the id stays "", and the query below is still sent with it.
        orderId = intent.getStringExtra("orderId") ?: orderId
    }

    override fun initView() {
        logisticsAdapter = LogisticsTraceAdapter()
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = logisticsAdapter
        // Sent only after the adapter is set, because the trace result is put into this adapter.
        mViewModel.queryOrderByOrderId(orderId)
    }

    override fun initViewModel() {
        // Two results arrive in turn: the order fills the address and shipping views and asks for
        // the trace, and the trace fills the list.
        mViewModel.mOrderInfoData.observe(this, FunctionObserver(LogisticsHandler(this, 0), 5))
        mViewModel.mLogisticsHistoryData.observe(this, FunctionObserver(LogisticsHandler(this, 1), 5))
    }
}
