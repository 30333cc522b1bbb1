/*
 * Shows a fixed list of image entries in a single recycler view. initView builds nine WareDataB
 * objects in code, each with only its url set, submits them to the adapter and attaches the
 * adapter to the binding's recycler view. The class implements the refresh and load-more listener,
 * but initView never registers it with a refresh layout, and both callbacks have empty bodies.
 * initData and initViewModel are empty as well, so the screen does not change after initView.
 */
package com.yang.module_main.ui.activity

import androidx.viewbinding.ViewBinding
import app.adapter.WareImageAdapter as WareDataAdapter
import app.binding.RecyclerBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as CommentListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as SmartRefreshListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.lib_common.viewmodel.BaseViewModel
import com.yang.module_main.data.WareDataB

@Route(path = "/module_main/activity/WareTypeItemActivity")
class WareTypeItemActivity : BaseActivity<RecyclerBinding, BaseViewModel>(), CommentListener {
    /**
     * Private and assigned only in initView, so code outside this class cannot reach the adapter.
     */
    private lateinit var mWareTypeAdapter: WareDataAdapter
    override fun initViewBinding(): ViewBinding = RecyclerBinding.inflate(layoutInflater)
    override fun initData() {

    }

    override fun initView() {
        mWareTypeAdapter = WareDataAdapter()
        // Entries appear in the order they are added. This list is the same as the one
        // WareGroupBuyActivity builds, entry for entry.
        val list = arrayListOf<WareDataB>()
        WareDataB().apply {
            url =
                "http://img2.baidu.com/it/u=621406587,1270964485&fm=253&app=138&f=JPEG?w=1161&h=800"
            list.add(this)
        }
        WareDataB().apply {
            url =
                "https://img2.baidu.com/it/u=4237362721,530923564&fm=253&fmt=auto&app=138&f=JPEG?w=1025&h=723"
            list.add(this)
        }
        WareDataB().apply {
            url = "https://ww2.sinaimg.cn/mw690/005QiJkMgy1hshh8lzbbqj30zu25otjw.jpg"
            list.add(this)
        }
        WareDataB().apply {
            url =
                "https://img2.baidu.com/it/u=244644671,2024475816&fm=253&fmt=auto&app=138&f=JPEG?w=1318&h=800"
            list.add(this)
        }
        WareDataB().apply {
            url =
                "http://img1.baidu.com/it/u=1630874590,3978027169&fm=253&app=138&f=JPEG?w=800&h=1131"
            list.add(this)
        }
        WareDataB().apply {
            url =
                "http://img2.baidu.com/it/u=3640112889,4104281006&fm=253&app=138&f=JPEG?w=800&h=1236"
            list.add(this)
        }
        WareDataB().apply {
            url =
                "http://img2.baidu.com/it/u=1408572135,2392623609&fm=253&app=138&f=JPEG?w=800&h=1188"
            list.add(this)
        }
        WareDataB().apply {
            url =
                "https://img0.baidu.com/it/u=4000120348,529468501&fm=253&fmt=auto&app=138&f=JPEG?w=1131&h=800"
            list.add(this)
        }
        WareDataB().apply {
            url =
                "https://img0.baidu.com/it/u=4000120348,529468501&fm=253&fmt=auto&app=138&f=JPEG?w=1131&h=800"
            list.add(this)
        }
        // The list is given to the adapter before the adapter is attached to the recycler view.
        mWareTypeAdapter.submitList(list)
        (mViewBinding as RecyclerBinding).recyclerView.adapter = mWareTypeAdapter
    }

    override fun initViewModel() {

    }

    /**
     * Empty, like onLoadMore. Neither runs from this class, because no refresh layout is given
     * this activity as its listener.
     */
    override fun onRefresh(refreshLayout: SmartRefreshListener) {
    }

    override fun onLoadMore(refreshLayout: SmartRefreshListener) {
    }
}
