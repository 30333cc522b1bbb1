package com.yang.module_main.ui.activity

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LogisticsTraceAdapter
import app.binding.ReBackDetailBinding
import app.chat.ui.CaptureFragment
import app.chat.ui.ChatClickHandler
import app.common.throttleClicks
import app.livebus.Callbacks
import app.mediapreview.ChatDialogFragment
import app.ui.callbacks.ReBackClickListener
import app.ui.callbacks.ReBackDetailHandler
import app.ui.callbacks.ReBackResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.viewmodel.MainViewModel
import weldaTo.FunctionObserver

/**
 * 售后详情 / 申请售后：退货地址（可复制），退货物流单号（手输或扫码）与物流公司，提交后显示退货物流轨迹；
 * 也可取消退货。The order id comes in the "id" extra.
 */
@Route(path = "/module_main/activity/ReBackDetailActivity")
class ReBackDetailActivity : BaseActivity<ReBackDetailBinding, MainViewModel>() {

    var orderId = ""

    lateinit var mLogisticsAdapter: LogisticsTraceAdapter

    /** Permission prompt shown before scanning when a permission is missing. */
    var loadingDialog: ChatDialogFragment? = null

    /** Camera/media permissions; the result starts the scanner (ReBackResultCallback 1). */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ReBackResultCallback(this, 1)::onActivityResult
    )

    /** Barcode scan of the return tracking number (ReBackResultCallback 0). */
    val activityLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(
        ScanContract(),
        ReBackResultCallback(this, 0)::onActivityResult
    )

    override fun initViewBinding(): ReBackDetailBinding {
        return ReBackDetailBinding.inflate(layoutInflater)
    }

    override fun initUIChangeLiveData(): Callbacks {
        return mViewModel.uC
    }

    override fun initData() {
        // Without the "id" extra the id stays "", and the order query below is sent with it.
        orderId = intent.getStringExtra("id") ?: orderId
    }

    override fun initView() {
        mLogisticsAdapter = LogisticsTraceAdapter()
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mLogisticsAdapter
        mViewBinding.copyText.setOnClickListener(ChatClickHandler(this, mViewBinding, 3))
        mViewBinding.scanIcon.throttleClicks().subscribe { CaptureFragment(this, 15).invoke() }
        mViewBinding.submitButton.setOnClickListener(ReBackClickListener(this, 1))
        mViewBinding.cancelButton.setOnClickListener(ReBackClickListener(this, 0))
        // The two queries run independently. Their results may arrive in any order, and each one
        // fills only its own part of the screen.
        mViewModel.queryUserBackAddress()
        mViewModel.queryOrderById(orderId)
    }

    override fun initViewModel() {
        // Each result LiveData has its own handler case, so the observers do not depend on each
        // other's order.
        mViewModel.mOrderItemData.observe(this, FunctionObserver(ReBackDetailHandler(this, 0), 5))
        // the cancel answer is a Boolean; the handler hands a String on to the order lists' refresh event
        mViewModel.mCancelReBackOrderStatusData.observe(this) { ReBackDetailHandler(this, 1).invoke(orderId) }
        mViewModel.mUpdateOrderIdData.observe(this, FunctionObserver(ReBackDetailHandler(this, 2), 5))
        mViewModel.mLogisticsHistoryData.observe(this, FunctionObserver(ReBackDetailHandler(this, 3), 5))
        mViewModel.mUserBackAddressData.observe(this, FunctionObserver(ReBackDetailHandler(this, 4), 5))
        mViewModel.mLogisticsNameData.observe(this, FunctionObserver(ReBackDetailHandler(this, 5), 5))
    }
}
