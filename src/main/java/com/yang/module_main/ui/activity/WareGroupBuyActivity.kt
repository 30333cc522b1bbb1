/*
 * Shows a fixed set of image entries in a two-column staggered grid, and the view model does no
 * work for it. initView builds a list of WareDataB objects in code, each with only its url set. It
 * submits the list to the adapter, then attaches the adapter and a layout manager to the binding's
 * recycler view. Item taps go to an AdapterClickListener created with this activity and the value
 * 8. initData and initViewModel are empty, so nothing is loaded or observed once the view is set
 * up.
 */
package com.yang.module_main.ui.activity

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.WareImageAdapter as WareDataAdapter
import app.ui.callbacks.AdapterClickListener
import app.binding.ListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.yang.lib_common.ui.BaseActivity
import com.yang.lib_common.viewmodel.BaseViewModel
import com.yang.module_main.data.WareDataB

@Route(path = "/module_main/activity/WareGroupBuyActivity")
class WareGroupBuyActivity: BaseActivity<ListBinding, BaseViewModel>() {
    /**
     * Assigned in initView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mWareTypeAdapter: WareDataAdapter
    override fun initViewBinding(): ViewBinding = ListBinding.inflate(layoutInflater)
    override fun initData() {

    }
    override fun initView() {
        mWareTypeAdapter = WareDataAdapter()
        // Entries appear in the order they are added here, and nine entries are added in total.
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
        mWareTypeAdapter.setOnItemClickListener(AdapterClickListener(this, 8))

        (mViewBinding as ListBinding).recyclerView.adapter = mWareTypeAdapter
        (mViewBinding as ListBinding).recyclerView.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initViewModel() {

    }
}
