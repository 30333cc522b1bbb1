/*
 * Builds a product publishing form in which a list of colors and a list of sizes together decide
 * an inventory list with one entry per color-size pair. The color and size adapters each start
 * with one blank entry. Adding to either of them pads the inventory through initResultData, while
 * refreshSummary trims, pads and then rewrites every entry through changeResultData. Confirm
 * clicks go to AddWareUploadAction, each view model result goes to an AddWareCallback, and
 * activity results go to the image upload view.
 */
package com.yang.module_main.ui.activity

import android.content.Intent
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import app.binding.PublishFormBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.data.ProductModel
import com.yang.module_main.viewmodel.MainViewModel
import app.common.BottomSheetHelper
import app.common.fromJson
import app.common.setThrottledClick as setOnClickRestrictedListener
import app.mediapreview.ChatDialogFragment
import app.ui.callbacks.AddWareAdapter
import app.ui.callbacks.ProductListAdapter
import app.ui.callbacks.SpecInputAdapter
import ext.setOnAddImageListener

@Route(path = "/module_main/activity/AddWareActivity")
class AddWareActivity : BaseActivity<PublishFormBinding, MainViewModel>() {

    var productId: String = ""
    lateinit var mAddSpecsAdapter: AddWareAdapter
    lateinit var mAddSizeAdapter: SpecInputAdapter
    lateinit var mInventoryAdapter: ProductListAdapter
    var dialogFragment: ChatDialogFragment? = null
    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires; the result callback ignores the outcome.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    companion object {

        const val defaultIndex = 0

        /*
        二级规格 [颜色, 尺寸] 哎 乱
        specsAdapter.color = ["1","2","3"]
        sizeAdapter.description = ["a","b","c"]
         初始化productModel = [
                [1,a],
                [1,b],
                [1,c],
                [2,a],
                [2,b],
                [2,c],
                [3,a],
                [3,b],
                [3,c],
             ]
             */

        fun changeResultData(addWareActivity: AddWareActivity) {
            // Each color is added once per size, so colors [red, blue] and sizes [S, M, L] give
            // [red, red, red, blue, blue, blue]; sizeItem itself is not read.
            val specs = ArrayList<String>().apply {
                addWareActivity.mAddSpecsAdapter.data.forEach { specsItem ->
                    addWareActivity.mAddSizeAdapter.data.forEach { sizeItem ->
                        this.add(specsItem.color.toString())
                    }
                }
            }
            // Sizes repeat as a whole block once per color, giving [S, M, L, S, M, L], so index k
            // of both lists forms the k-th pair.
            val sizes = ArrayList<String>().apply {
                addWareActivity.mAddSpecsAdapter.data.forEach { specsItem ->
                    addWareActivity.mAddSizeAdapter.data.forEach { sizeItem ->
                        this.add(sizeItem.description.toString())
                    }
                }
            }
            // Each slot is replaced by a fresh model holding only the color, so any other values
            // in that slot are lost; refreshSummary pads the inventory first so that every index
            // exists.
            specs.forEachIndexed { index, spec ->
                addWareActivity.mInventoryAdapter.setItem(
                    index, "{}".fromJson<ProductModel>().apply {
                        color = spec
                    })
            }
            sizes.forEachIndexed { index, spec ->
                addWareActivity.mInventoryAdapter.data.getOrNull(index)?.run {
                    this.description = spec
                }
            }
        }
    }

    /**
     * Appends blank entries until the inventory reaches colors × sizes, so 2 colors, 3 sizes and 4
     * entries add 2; a negative difference makes repeat run zero times, so this never removes
     * anything.
     */
    private fun initResultData() {
        // 规格数 * 尺码数 - 已有款式数
        val i = mAddSpecsAdapter.itemCount * mAddSizeAdapter.itemCount - mInventoryAdapter.itemCount
        // 差个数 就是数量
        repeat(i) {
            mInventoryAdapter.addData("{}".fromJson<ProductModel>())
        }

    }

    /**
     * 规格或尺码列表整体变化后（如重置），款式数回到 规格数 * 尺码数，再按新的组合重排。
     */
    fun refreshSummary() {
        val count = mAddSpecsAdapter.itemCount * mAddSizeAdapter.itemCount
        // Drops entries from the end, so 9 entries with 2 colors and 2 sizes shrink to 4.
        while (mInventoryAdapter.itemCount > count) {
            mInventoryAdapter.removeAt(mInventoryAdapter.itemCount - 1)
        }
        initResultData()
        changeResultData(this)
    }

    override fun initData() {
        // Keeps the empty default when the intent has no "id" extra.
        productId = intent.getStringExtra("id") ?: productId
    }

    override fun initView() {


        BottomSheetHelper().attach(mViewBinding.root, true) { }

        with(mViewBinding) {
            setTitle.doAfterTextChanged { }

            // Grows the inventory to the new pair count; existing entries keep their contents
            // until refreshSummary rewrites them.
            tvSpecs.setOnClickRestrictedListener {
                mAddSpecsAdapter.addData("{}".fromJson<ProductModel>())
                initResultData()
            }

            tvSize.setOnClickRestrictedListener {
                mAddSizeAdapter.addData("{}".fromJson<ProductModel>())
                initResultData()
            }

            tvConfirm.setOnClickRestrictedListener(app.ui.callbacks.AddWareUploadAction(this@AddWareActivity, this))

            sbAll.setOnClickRestrictedListener { }
        }

        mViewBinding.uploadView.setOnAddImageListener { app.chat.ui.MultiCallback(this, 24).onCheckPermissions() }

        // 规格
        mAddSpecsAdapter = AddWareAdapter(this)
        mViewBinding.attachmentList.adapter = mAddSpecsAdapter
        // 默认给一个吧 必须搞
        mAddSpecsAdapter.addData("{}".fromJson<ProductModel>())

        // 尺码
        mAddSizeAdapter = SpecInputAdapter(this)
        mViewBinding.tagList.adapter = mAddSizeAdapter
        // 搞个默认的 输入框 必须搞
        mAddSizeAdapter.addData("{}".fromJson<ProductModel>())

        // 款式
        mInventoryAdapter = ProductListAdapter()
        mViewBinding.imageList.adapter = mInventoryAdapter
        // Runs last because it reads all three lateinit adapters; with the single default color
        // and size it yields one inventory entry.
        initResultData()
    }

    override fun initViewBinding(): ViewBinding = PublishFormBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // A null upload result is passed with flag 1 and any other with 0; the insert status uses
        // 1 for null and 2 otherwise, and callback8 always uses 1.
        mViewModel.mUploadFileListData.observe(this) { app.ui.callbacks.AddWareCallback(this, if (it == null) 1 else 0)(it) }

        mViewModel.uC.callback8.observe(this) { app.ui.callbacks.AddWareCallback(this, 1)(it) }

        mViewModel.mInsertProductStatusData.observe(this) { app.ui.callbacks.AddWareCallback(this, if (it == null) 1 else 2)(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: $requestCode  $data $resultCode")
        mViewBinding.uploadView.dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss avoids a failure if state was already saved when the activity
        // is destroyed; it comes before super, after which the prompt has no fragment manager.
        dialogFragment?.dismissAllowingStateLoss()
        dialogFragment = null
        super.onDestroy()
    }

}
