/*
 * Shows product categories in two lists: a text list in the bottom recycler and a three-column
 * image grid in the top one. initData asks the view model for all types. initViewModel connects
 * mWareTypeData and mWareTypeItemData to FunctionObservers built around WareTypeListAction with 0
 * and 1, and those observers update the screen. Taps on the text list go to an
 * AdapterClickListener. A tap anywhere in the image grid opens the WareTypeItemActivity route
 * through ARouter.
 */
package com.yang.module_main.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.WareImgTypeAdapter as ImgTypeAdapter
import app.adapter.WareTypeAdapter as TextTypeAdapter
import app.ui.callbacks.AdapterClickListener
import app.ui.callbacks.WareTypeListAction
import weldaTo.FunctionObserver
import app.binding.DualRecyclerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.viewmodel.MainViewModel

@Route(path = "/module_main/activity/WareTypeActivity")
class WareTypeActivity : BaseActivity<DualRecyclerBinding, MainViewModel>() {
    lateinit var mWareTextTypeAdapter: TextTypeAdapter
    lateinit var mWareImgTypeAdapter: ImgTypeAdapter
    var isFirstLoad = true
    override fun initViewBinding(): ViewBinding = DualRecyclerBinding.inflate(layoutInflater)
    override fun initData() {
        (mViewModel as MainViewModel).queryAllType()
    }

    override fun initView() {
        mWareTextTypeAdapter = TextTypeAdapter()
        (mViewBinding as DualRecyclerBinding).bottomRecycler.adapter = mWareTextTypeAdapter
        mWareImgTypeAdapter = ImgTypeAdapter()
        mWareTextTypeAdapter.setOnItemClickListener(AdapterClickListener(this, 9))
        (mViewBinding as DualRecyclerBinding).topRecycler.adapter = mWareImgTypeAdapter
        (mViewBinding as DualRecyclerBinding).topRecycler.layoutManager = GridLayoutManager(this, 3)
        // The adapter, view and position arguments are ignored, so every image opens the same
        // screen with no extras.
        mWareImgTypeAdapter.setOnItemClickListener { _, _, _ ->
            ARouter.getInstance().build("/module_main/activity/WareTypeItemActivity").navigation()
        }
    }

    override fun initViewModel() {
        (mViewModel as MainViewModel).mWareTypeData.observe(this, FunctionObserver(WareTypeListAction(this, 0), 0))
        (mViewModel as MainViewModel).mWareTypeItemData.observe(this, FunctionObserver(WareTypeListAction(this, 1), 0))

    }
}
