/*
 * Shows the shopping cart. initData asks MainViewModel to load the cart, and initViewModel routes
 * the cart list, uC events, removal status and the "event_remove_shop_car" bus event to
 * ShopCarStateLambda handlers. Row and button clicks are delegated to handler objects. Selection
 * lives on each ShopCarData.isCheck. setAllChecked and setEditMode change those flags and then
 * call refreshTotal, which recomputes the count and price from the adapter's items.
 */
package com.yang.module_main.ui.activity

import android.view.View

import app.chat.ui.ChatClickHandler
import weldaTo.FunctionObserver as LiveDataObserver

import app.adapter.ShopCarAdapter

import app.dynamic.ClickHandler

import app.common.AppUtils2 as AppUtils

import com.alibaba.android.arouter.facade.annotation.Route
import app.livebus.LiveDataBus
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.R
import com.yang.module_main.data.ShopCarData
import com.yang.module_main.viewmodel.MainViewModel

import app.ui.callbacks.ShopCarItemClickHandler
import app.ui.callbacks.ShopCarStateLambda
import app.ui.callbacks.ShopCarActionConsumer
import app.ui.callbacks.ShopCarAction
import app.ui.callbacks.AdapterClickListener as ViewEventListener

import app.binding.ToolbarErrorBinding

import com.chad.library.adapter4.util.addOnDebouncedChildClick

import java.text.DecimalFormat

import app.livebus.Callbacks

@Route(path = "/module_main/activity/ShopCarActivity")
class ShopCarActivity : BaseActivity<ToolbarErrorBinding, MainViewModel>() {
    lateinit var mShopCarAdapter: ShopCarAdapter
    /**
     * Both values are derived only by refreshTotal; totalPrice is already formatted text.
     */
    var selectedCount = 0
    var totalPrice = "0.0"
    override fun initViewBinding(): ToolbarErrorBinding {
        return ToolbarErrorBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mViewModel.queryShoppingCar()
    }

    override fun initView() {
        mShopCarAdapter = ShopCarAdapter()
        mViewBinding.recyclerView.adapter = mShopCarAdapter
        // child view ids inside the shopping car item layout
        mShopCarAdapter.addOnItemChildClickListener(2131362205, ShopCarItemClickHandler(this, 0))
        mShopCarAdapter.setOnItemClickListener(ViewEventListener(this, 4))

        mShopCarAdapter.addOnDebouncedChildClick(2131362558, block = ShopCarItemClickHandler(this, 1))
        mShopCarAdapter.addOnDebouncedChildClick(2131362566, block = ShopCarItemClickHandler(this, 2))
        mViewBinding.toolBar.mBinding.bioText.setOnClickListener(ChatClickHandler(this, mViewBinding, 7))
        mViewBinding.errorView.onClick = ShopCarAction(this, 0)
        AppUtils.clicks(mViewBinding.cancelText).subscribe(ShopCarActionConsumer(this, 0))
        AppUtils.clicks(mViewBinding.submitText).subscribe(ShopCarActionConsumer(this, 1))
        mViewBinding.contentLayout.setOnClickListener(ClickHandler(this, 11))
    }

    var allChecked = false
        private set
    /**
     * Selecting all checks only items that are neither deleted nor inactive, while deselecting
     * clears every item. Because any row may change, the whole adapter is redrawn before the
     * totals are recomputed.
     */
    fun setAllChecked
(checked: Boolean) {
        allChecked = checked
        if (checked) {
            mViewBinding.titleText.text = "取消全选"
            mViewBinding.iconImage.setImageResource(R.drawable.icon_select_all_shopcar)
            for (any in mShopCarAdapter.items) {
                val next = any as ShopCarData
                // A deleted or inactive product stays unchecked even under select-all, so it never
                // counts toward the total.
                next.isCheck = !next.productDelete && next.active
            }
        } else {
            mViewBinding.titleText.text = "全选"
            mViewBinding.iconImage.setImageResource(R.drawable.icon_not_select_all_shopcar)
            for (any in mShopCarAdapter.items) {
                val next = any as ShopCarData
                next.isCheck = false
            }
        }
        mShopCarAdapter.notifyDataSetChanged()
        refreshTotal()
    }


    /**
     * The count sums quantities, not rows: checked items with quantities 2 and 3 give 5. The price
     * sums price times quantity, so 9.99×2 plus 5×3 is 34.98, which "0.0" formats as "35.0". With
     * nothing checked, both sums are 0 and the price shows "0.0".
     */
    fun refreshTotal() {
        selectedCount = mShopCarAdapter.items.filter { (it as ShopCarData).isCheck }
            .sumOf { (it as ShopCarData).quantity }
        totalPrice = DecimalFormat("0.0").format(
            mShopCarAdapter.items.filter { (it as ShopCarData).isCheck }.sumOf {
                (it as ShopCarData).price.toDouble() * it.quantity
            }
        )
        mViewBinding.subtitleText.text = "共 $selectedCount 件 合计"
        mViewBinding.footerText.text = "￥$totalPrice"
    }

    /**
     * Both branches clear every check, so a selection never carries over between modes. Outside
     * edit mode, the right toolbar content shows only when the cart has items.
     */
    fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            mViewBinding.toolBar.setRightContentVisible(true)
            mViewBinding.footerLayout.visibility = View.VISIBLE
            mViewBinding.contentLayout.visibility = View.VISIBLE
            //多选状态
            mViewBinding.toolBar.mBinding.bioText.text =
                "取消多选"
        } else {
            mViewBinding.toolBar.setRightContentVisible(mShopCarAdapter.itemCount != 0)
            mViewBinding.toolBar.mBinding.bioText.text =
                "多选"
            mViewBinding.footerLayout.visibility = View.GONE
            mViewBinding.contentLayout.visibility = View.GONE
        }
        // Follows the footer visibility set just above, so it always equals isEdit.
        mShopCarAdapter.editMode = mViewBinding.footerLayout.visibility == View.VISIBLE
        mShopCarAdapter.items.forEach {
            (it as ShopCarData).isCheck = false
        }
        mShopCarAdapter.notifyItemRangeChanged(0, mShopCarAdapter.itemCount, false)
        refreshTotal()
    }


    override fun initViewModel() {
        // All four sources are observed with this activity as lifecycle owner, so updates stop
        // once it is destroyed.
        mViewModel.mShopCarListData.observe(this, LiveDataObserver(ShopCarStateLambda(this, 0), 18))
        mViewModel.uC.callback8.observe(this, LiveDataObserver(ShopCarStateLambda(this, 1), 18))
        mViewModel.mRemoveShoppingCarStatus.observe(this, LiveDataObserver(ShopCarStateLambda(this, 2), 18))
        LiveDataBus.get().channel("event_remove_shop_car")
            .observe(this, LiveDataObserver(ShopCarStateLambda(this, 3), 18))
    }

    override fun initUIChangeLiveData(): Callbacks? {
        // Hands the view model's uC to the base class.
        return mViewModel.uC
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
