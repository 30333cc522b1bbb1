/*
 * Lets the user rate the products of one order. It reads the order id from the "id" extra, queries
 * the order and loads the order's rows into the adapter after a short delay. Picture picker
 * results are routed to the UploadPictureView of the adapter's current row, and that view is kept
 * for the upload observer. Submitting pushes each row's product data into the view model before
 * starting the next step. A non-null comment result closes the page.
 */
package com.yang.module_main.ui.activity

import android.content.Intent
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.postDelayed
import androidx.viewbinding.ViewBinding
import app.adapter.WareEvaluateAdapter
import app.binding.ButtonListBinding
import app.common.BottomSheetHelper
import app.common.setThrottledClick
import app.mediapreview.ChatDialogFragment
import app.livebus.Callbacks
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.lib_common.widget.UploadPictureView
import com.yang.module_main.R
import com.yang.module_main.viewmodel.MainViewModel

@Route(path = "/module_main/activity/WareEvaluateActivity")
class WareEvaluateActivity : BaseActivity<ButtonListBinding,MainViewModel>(){

    private var orderId:String = ""
    /**
     * Set only in onActivityResult; the upload observer dereferences it with !!, so a picture
     * result must come before any upload index.
     */
    var uploadPictureView: UploadPictureView? = null
    lateinit var mWareEvaluateAdapter: WareEvaluateAdapter
    private val dataList = ArrayList<Any>()


    override fun initData() {
        orderId = intent.getStringExtra("id") ?: orderId
        mViewModel.queryOrderByOrderId(orderId)


        BottomSheetHelper().apply {
            setup(mViewBinding.root,true, listener = { _, _ ->

            })
        }


    }

    override fun initUIChangeLiveData(): Callbacks = mViewModel.uC

    override fun initView() {
        with(mViewBinding){
            this@WareEvaluateActivity.mWareEvaluateAdapter = WareEvaluateAdapter()

            this.recyclerView.adapter = mWareEvaluateAdapter
            // Records which row's picture view was last clicked.
            this@WareEvaluateActivity.mWareEvaluateAdapter.addChildClick(R.id.uploadPictureView) { position ->
                pictureIndex = position
            }

            this.actionButton.setThrottledClick {


                // Nothing is submitted for an empty list.
                if (mWareEvaluateAdapter.data.isEmpty()) return@setThrottledClick
                // Each row's cproduct is set in turn, so the last row's is set last.
                mWareEvaluateAdapter.data.forEach { orderDetailData ->
                    mViewModel.orderCheckMutableLiveData.setValue(true)
                    mViewModel.mOrderModelDataList.setValue(
                        orderDetailData.cproduct
                    )
                }
                app.chat.ui.CaptureFragment(this@WareEvaluateActivity, 18).invoke()


            }

        }
    }

    override fun initViewBinding(): ViewBinding = ButtonListBinding.inflate(layoutInflater)

    override fun initViewModel() {
        this.mViewModel.mOrderInfoData.observe(this) { app.ui.callbacks.WareEvaluateLambda(this).invoke(it) }
        this.mViewModel.mOrderDetailData.observe(this){
            // The list is applied 40 ms later, on the recycler view's message queue, not at once.
            mViewBinding.recyclerView.postDelayed(40) {
                mWareEvaluateAdapter.setList(it)
            }
        }
        mViewModel.mOrderCommentData.observe(this) {
            // A non-null result means success and closes the page; on null the user stays and can
            // try again.
            if (it != null) {
                showToast("评价成功")
                finish()
            } else {
                showToast("评价失败")
            }
        }
        this.mViewModel.uC.callback8.observe(this) {
            // callback8 must carry a Boolean, because the cast requires it; false shows the upload
            // failure toast.
            if (!(it as Boolean)) {
                this.showToast("相片上传失败")
            }
        }


        // The index field selects the adapter row whose upload finished.
        this.mViewModel.mUploadFileIndexListData.observe(this) { uploadFileIndex ->


            val file1 = this.mViewModel.getUploadFile(
                uploadFileIndex,
                this.uploadPictureView!!.getForm()
            )

            // The row is the one the upload carries; a row's cproduct holds that row's one product.
            this.mWareEvaluateAdapter.data[uploadFileIndex.index].cproduct!![0].rverInfo!!.evluateImage =
                java.util.ArrayList()
            // The row's upload is done: its URLs go into the comment, which is sent once every row is done.
            app.ui.callbacks.WareEvaluateHandler(this, 2).invoke(uploadFileIndex)


        }

    }



    /**
     * Written by the upload picture child click with that row's position.
     */
    var pictureIndex = 0

    /**
     * 评价列表不再自己滑动（行内有输入框和图片网格），由外层页面滚动。
     */
    fun closeListCanSlide() {
        mViewBinding.recyclerView.isNestedScrollingEnabled = false
    }
    val pictureList = ArrayList<MutableMap<String, Any?>>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(
            TAG,
            "onActivityResult: $requestCode  $data $resultCode  ${mWareEvaluateAdapter.currentPosition}"
        )
        // The result is dropped silently if there is no layout manager, if the current row is not
        // laid out (for example, scrolled off screen), or if the row has no picture view.
        val layoutManager = mViewBinding.recyclerView.layoutManager ?: return
        val itemView =
            layoutManager.findViewByPosition(mWareEvaluateAdapter.currentPosition)
                ?: return
        val pictureView = itemView.findViewById<UploadPictureView>(R.id.uploadPictureView) ?: return
        // Kept so the upload observer can read this row's form later.
        uploadPictureView = pictureView
        pictureView.dispatchActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    private var chatDialog: ChatDialogFragment? = null

    override fun onDestroy() {
        super.onDestroy()
        if (chatDialog != null) {
            // Allows state loss because the activity is already being destroyed; the reference is
            // then cleared.
            chatDialog?.dismissAllowingStateLoss()
        }
        chatDialog = null
    }

    /**
     * Registered while the property is initialised, so it exists before the activity starts, as
     * the result API requires. If any permission is denied, nothing happens.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // 处理权限请求结果
            if (permissions.all { it.value }) {
                // 所有权限都已授予
                this.mViewModel.gridCameraStart(this@WareEvaluateActivity)
            }
        }
}
