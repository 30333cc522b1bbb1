package com.yang.module_main.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import adapter.ImgTypeAdapter
import adapter.TextTypeAdapter
import app.binding.DualRecyclerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.viewmodel.MainViewModel

@Route(path = "/module_main/activity/WareTypeActivity")
class WareTypeActivity : BaseActivity<DualRecyclerBinding, MainViewModel>() {
    private lateinit var mWareTextTypeAdapter: TextTypeAdapter
    private lateinit var mWareImgTypeAdapter: ImgTypeAdapter
    /**
     * Lets the automatic image-grid click run only once, on the first time the index 0 text item
     * is handled.
     */
    private var isFirstLoad = true
    override fun initViewBinding(): ViewBinding = DualRecyclerBinding.inflate(layoutInflater)
    override fun initData() {
        (mViewModel as MainViewModel).queryAllType()
    }

    override fun initView() {
        mWareTextTypeAdapter = TextTypeAdapter()
        (mViewBinding as DualRecyclerBinding).bottomRecycler.adapter = mWareTextTypeAdapter
        mWareImgTypeAdapter = ImgTypeAdapter()
        mWareTextTypeAdapter.onItemClickListener = { t, index, holder ->
            if (t.recommendCategoryList.isNullOrEmpty()) {
                // An item with no recommendations of its own takes its parent's, found by matching
                // parentId against the loaded type list. The result is stored on the item, so
                // later clicks skip the search.
                t.recommendCategoryList = (mViewModel as MainViewModel).mWareTypeData.value?.find { it.id==t.parentId }?.recommendCategoryList
            }
            mWareImgTypeAdapter.submitList(t.recommendCategoryList ?: listOf())
            if (index == 0 && isFirstLoad) {
                isFirstLoad = false
                // Passes a null item and a null holder, so the image listener must not use either.
                // That listener is assigned further down, before any click can arrive.
                mWareImgTypeAdapter.onItemClickListener?.invoke(null, 0, null)
            }
        }
        (mViewBinding as DualRecyclerBinding).topRecycler.adapter = mWareImgTypeAdapter
        (mViewBinding as DualRecyclerBinding).topRecycler.layoutManager = GridLayoutManager(this, 3)
        mWareImgTypeAdapter.onItemClickListener = { t, index, holder ->
            ARouter.getInstance().build("/module_main/activity/WareTypeItemActivity").navigation()
        }
    }

    /**
     * The text list follows mWareTypeData. mWareTypeItemData can replace whatever a click last put
     * in the image grid.
     */
    override fun initViewModel() {
        (mViewModel as MainViewModel).mWareTypeData.observe(this) {
            mWareTextTypeAdapter.submitList(it)
        }
        (mViewModel as MainViewModel).mWareTypeItemData.observe(this) {
            mWareImgTypeAdapter.submitList(it)
        }
    }
}
