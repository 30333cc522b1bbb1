/*
 * Shows the paged comment list for one product, whose id comes from the "productId" intent extra.
 * initData sends the first query. Pull-to-refresh, load-more and a tap on the error view each call
 * queryProductComment again with the same id, after the first two set the view model's pageNum.
 * Results come back through the mProductCommentData observer, which hides the error view and
 * passes the list to the adapter. A callback8 emission on uC shows the error view again.
 */
package com.yang.module_main.ui.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.OrderCommentAdapter
import app.binding.ErrorSmartRefreshBinding as EvaluateDetailBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as CommentListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as SmartRefreshListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.viewmodel.MainViewModel
import ext.setOnClick

@Route(path = "/module_main/activity/WareEvaluateDetailActivity")
class WareEvaluateDetailActivity: BaseActivity<EvaluateDetailBinding, MainViewModel>(),CommentListener {
    lateinit var mWareEvaluateDetailAdapter:OrderCommentAdapter
    /**
     * Empty until initData reads the extra. A missing extra becomes "" instead of null, so the
     * query still runs.
     */
    var productId:String=""
    override fun onRefresh(refreshLayout: SmartRefreshListener) {
        // Goes back to the first page before the request.
        mViewModel.pageNum = 1
        mViewModel.queryProductComment(productId)
    }

    override fun onLoadMore(refreshLayout: SmartRefreshListener) {
        // Moves to the next page, for example from 2 to 3, then runs the same query for that page.
        mViewModel.pageNum += 1
        mViewModel.queryProductComment(productId)
    }
    override fun initViewBinding(): ViewBinding = EvaluateDetailBinding.inflate(layoutInflater)
    override fun initData() {
        productId = intent.getStringExtra("productId")?:""
        mViewModel.queryProductComment(productId)
    }
    override fun initView() {
        mWareEvaluateDetailAdapter = OrderCommentAdapter(supportFragmentManager)
        mViewBinding.recyclerView.adapter = mWareEvaluateDetailAdapter
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // A retry keeps the current pageNum, so it asks again for the page that was last
        // requested.
        mViewBinding.errorView.setOnClick {
            mViewModel.queryProductComment(productId)
        }
    }

    override fun initViewModel() {
        mViewModel.mProductCommentData.observe(this) {
            mViewBinding.errorView.visibility = View.GONE
            // Each emission replaces the adapter's contents with the list the view model
            // delivered. Whether earlier pages remain depends on that list.
            mWareEvaluateDetailAdapter.submitList(it)
        }
        mViewModel.uC.callback8.observe(this) {
            mViewBinding.errorView.visibility = View.VISIBLE
        }
    }
}
