/*
 * Shows one product's detail page. On start it reads the "id" extra and asks the view model for
 * the product detail, its model list and its comments. Observers then fill the price, stock,
 * sales, collect label, image list and comment summary as each result arrives. If the detail
 * arrives empty, it is queried again with an extra flag. The buy and add-to-cart buttons share one
 * choose-ware dialog, which is built on first use and reused after that. The dialog reports size
 * choices back to the view model, and the matching model item is passed back into the dialog.
 */
package com.yang.module_main.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.ImageListAdapter
import app.adapter.OrderCommentAdapter
import app.binding.WareDetailBinding
import app.common.AppUtils2
import app.common.setThrottledClick
import app.common.throttleClicks
import app.dynamic.ChooseWareDialog
import app.livebus.Callbacks
import app.ui.callbacks.ClickRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.data.BuyParamModel
import com.yang.module_main.data.WareData
import com.yang.module_main.viewmodel.MainViewModel
import welsaTro.DialogBinder

@Route(path = "/module_main/activity/WareDetailActivity")
class WareDetailActivity : BaseActivity<WareDetailBinding, MainViewModel>() {

    var productId = ""

    lateinit var mWareDetailAdapter: ImageListAdapter

    lateinit var mWareEvaluateDetailAdapter: OrderCommentAdapter

    var price: Float = 0f
    /**
     * Stays null until the model list has arrived and a buy or cart button is pressed; it is built
     * only once.
     */
    var chooseWareDialog: ChooseWareDialog? = null


    /**
     * @param minusButton
     *  0代表加入购物车
     *  1代表直接购买
     */
    fun showChooseWareDialog(minusButton: Int) {
        // Without the model list the dialog cannot be built, so the click does nothing.
        val tips = mViewModel.mProductModelListData.value
        if (tips == null) {
            return
        }
        if (chooseWareDialog == null) {
            chooseWareDialog = ChooseWareDialog(
                mViewModel.mProductModelListData.value!!
            ).apply {
                // If the ware detail has no discount price by the time the model list has arrived,
                // the starting price falls back to zero, as the page labels do.
                this.price = AppUtils2.parsePrice(mViewModel.mWareData.value?.discountPrice ?: "0.00")
                // The confirm button adds to the cart or buys, depending on minusButton.
                this.bindingCallback = DialogBinder(this, this@WareDetailActivity, 2)
                // Choosing a size starts a query; its result comes back through the
                // mProductModelItemData observer, which hands it to this dialog.
                this.sizeListener = {
                    mViewModel.queryProductModelKindDetail(it)
                }

                // Publishes the buy parameters with the chosen id as a string and the dialog's
                // price.
                this.actionListener = { id, price ->
                    mViewModel.mBuyParamMutable.setValue(
                        BuyParamModel(
                            0,
                            id.toString(),
                            1,
                            1,
                            price
                        )
                    )
                }

                // Only the price is used here; the count, attribute result and stock are ignored.
                this.quantityListener =
                    { price, count, attrResult, stock ->
                        mViewBinding.salePrice.text = "￥${price}"
                    }

            }
            chooseWareDialog!!.show(supportFragmentManager)
        }

        chooseWareDialog?.run {
            show(supportFragmentManager)
            // The mode is reset on every open, so one reused dialog serves both buttons. For
            // example, 0 gives "加入购物车" and any other value gives "立即购买".
            this.minusButton = minusButton
            if (minusButton == 0) {
                showPrice!!.actionButton.text = "加入购物车"
            } else {
                showPrice!!.actionButton.text = "立即购买"
            }
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 turns off the closing animation.
        overridePendingTransition(0, 0)
    }

    override fun initData() {
        // If the extra is missing, the empty default stays, and the three queries still run with
        // it.
        productId = intent.getStringExtra("id") ?: productId
        mViewModel.queryProductDetail(productId)
        mViewModel.queryProductModelDetail(productId)
        mViewModel.queryProductComment(productId)

        // wareViewChange calls setList on this lateinit adapter, so a detail must not be delivered
        // before this line runs.
        mWareDetailAdapter = ImageListAdapter()
        mViewBinding.detailRecycler.adapter = mWareDetailAdapter
        mWareDetailAdapter.itemChildClickListener = {
        }
        mWareEvaluateDetailAdapter = OrderCommentAdapter(supportFragmentManager)
        mViewBinding.evaluateRecycler.adapter = mWareEvaluateDetailAdapter


    }

    override fun initUIChangeLiveData(): Callbacks = mViewModel.uC

    override fun initView() {
        with(mViewBinding) {
            this.commonToolBar.setOnBackClick {
                finish()
            }

            this.llGg.throttleClicks().subscribe {
            }

            this.stvPay.throttleClicks().subscribe {
                showChooseWareDialog(1)
            }
            this.stvAddCar.throttleClicks().subscribe {
                showChooseWareDialog(0)

            }
            this.llChat.throttleClicks().subscribe(ClickRouter.OPEN_SERVICE_CHAT)

            this.llShopCar.throttleClicks().subscribe(ClickRouter.OPEN_SHOP_CART)

            this.llCollection.throttleClicks().subscribe {
                // Flips only the local label; nothing is sent to the view model.
                textView5.text = if (textView5.text == "已收藏") "未收藏" else "已收藏"
            }

            this.imageView1.setOnClickListener {
            }
            this.sllComment.setThrottledClick {
                app.chat.ui.CaptureFragment(this@WareDetailActivity, 17).invoke()
            }


        }
    }

    override fun initViewBinding(): ViewBinding = WareDetailBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Null data skips the lambda, but it still reaches wareViewChange, which decides whether
        // to query again.
        mViewModel.mWareData.observe(this) {
            it?.let(app.ui.callbacks.WareDetailDataLambda(this, 0))
            wareViewChange(it)

        }

        mViewModel.mProductModelListData.observe(this) {
        }

        mViewModel.mProductModelItemData.observe(this) {
            // Model item results that arrive before the dialog exists are dropped.
            chooseWareDialog?.setModelItem(it)
        }

        mViewModel.mAddShoppingCarStatus.observe(this) {
            // Only true counts as success; false or null shows the out-of-stock failure.
            if (it == true) {
                showToast("添加购物车成功")
            } else {
                showToast("添加购物车失败,库存不足")
            }
        }

        mViewModel.mProductCommentData.observe(this) {
            // A null or empty comment list leaves the comment area as it was.
            if (!it.isNullOrEmpty()) {
                app.ui.callbacks.WareDetailDataLambda(this, 3)(it)
                mViewBinding.tvCommentText.text = AppUtils2.getCommentContent(it)
                mViewBinding.textDesc.apply {
                    // Visibility follows whatever text textDesc holds at this point.
                    if (this.text.isNullOrEmpty()) {
                        this.visibility = View.GONE
                    } else {
                        this.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun wareViewChange(data: WareData?) {
        // An empty detail is queried again with the second argument true, unless there is no
        // usable id. For example, id "0" returns with nothing shown, while "123" calls
        // queryProductDetail("123", true).
        if (data == null || TextUtils.isEmpty(data.productForm)) {
            if (TextUtils.isEmpty(productId) || productId == "0") {
                return
            }
            mViewModel.queryProductDetail(productId, true)
            return
        }
        // Missing values fall back to defaults. For example, a null maxPrice shows "￥0.00" and a
        // null stock shows "库存0件".
        mViewBinding.tvPrice.text = "￥${data.maxPrice ?: "0.00"}"
        mViewBinding.salePrice.text = "￥${data.discountPrice ?: "0.00"}"
        mViewBinding.textView2.text = "库存${data.stock ?: "0"}件"
        mViewBinding.textView3.text = "月销售 ${data.amount?:0}"

        mViewBinding.textView5.text = if (data.productCollectType) "已收藏" else "未收藏"

        mWareDetailAdapter.apply {
            setList(data.imagelist ?: mutableListOf())
        }
        // The model kind check query runs only after a complete detail has been shown.
        mViewModel.queryProductModelKindDetailCheckId()
    }

}
