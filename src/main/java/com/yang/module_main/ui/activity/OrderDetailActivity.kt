/*
 * Shows an order screen that either builds a new order from wares passed as JSON or loads an
 * existing order by id, then drives its payment. initData reads the intent extras, and initView
 * wires the ware and pay-type lists and the address, pay and cancel clicks, then picks createOrder
 * or queryOrderByOrderId. initViewModel subscribes to the view model's LiveData to fill the views
 * and react to each result. The shipping fields in both order requests are read back from three
 * TextViews that showAddress and the order-info observer write. Payment results travel from
 * mOrderAlpayData to mHandler as messages.
 */
package com.yang.module_main.ui.activity

import android.annotation.SuppressLint
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.adapter.OrderAdapter2 as LikeAnimationListener
import app.adapter.PayTypeAdapter
import app.binding.ToolbarDetailBinding
import app.config.AppConfig
import app.config.ChannelConfig
import app.ext.setOnClickListener
import app.livebus.Callbacks
import app.livebus.LiveDataBus
import app.common.SpUtils
import app.text.matchesText
import app.ui.callbacks.ClickRouter
import app.ui.callbacks.OrderDetailClickListener
import app.ui.callbacks.OrderDetailItemClickListener
import app.ui.callbacks.PaymentResultHandler
import app.common.formatListJson
import app.common.fromJson
import app.common.throttleClicks
import androidx.camera.core.impl.utils.TaskDispatchRunnable
import androidx.lifecycle.map
import app.ui.callbacks.OrderDetailConsumer
import app.ui.callbacks.OrderDetailLambda
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.R
import com.yang.module_main.data.OrderData
import com.yang.module_main.data.OrderInfoData
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.data.WareData
import com.yang.module_main.data.WarePayTypeData
import com.yang.module_main.viewmodel.MainViewModel

@Route(path = "/module_main/activity/OrderDetailActivity")
class OrderDetailActivity : BaseActivity<ToolbarDetailBinding, MainViewModel>() {
    companion object{
        const val DEFAULT_MODE = 0
    }
    /**
     * Sent as paymentMethod by both createOrderDetail and payOrders, read at the moment each
     * request is built.
     */
    var paymentMethod = 0
    lateinit var mWarePayTypeAdapter:PayTypeAdapter
    lateinit var mWareCreateOrderAdapter:LikeAnimationListener
    /**
     * Holds the "autoPay" intent extra, false when the extra is absent.
     */
    var payFlag = false

    var jsonData = ""
    var orderId = ""
    // "what" of the message carrying the payment result to mHandler
    val payResultWhat = 123
    /**
     * Refreshed by the mOrderPayDetailData observer and copied into every payOrders entry; it
     * keeps its previous value when new data carries none.
     */
    var alipayId = ""
    var autoPay = false
    /**
     * Bound to the looper of the thread constructing the activity, so payment messages are handled
     * on that thread.
     */
    val mHandler = PaymentResultHandler(this, Looper.myLooper()!!, 0)
    /**
     * Joins country, city, state and address with no separator; the three texts written here are
     * later sent as shippingAddress, shippingName and shippingPhone.
     */
    fun showAddress(item: UserAddressData) {
        mViewBinding.titleText.text = item.country + item.city + item.state + item.address
        mViewBinding.labelText.text=item.recipientName
        mViewBinding.countText.text=item.phoneNumber
        mViewBinding.footerText.visibility=View.GONE
        mViewBinding.tagText.visibility=View.GONE
    }
    override fun initData() {
        // Sets the global AppConfig.mode to 3 when the channel id matches "20001", before any view
        // is set up.
        if (matchesText("20001", ChannelConfig.channelId)){
            AppConfig.mode = 3
        }
        // Absent extras keep the empty defaults, so a missing orderId sends initView down the
        // create-order path.
        jsonData = intent.getStringExtra("data") ?: jsonData
        orderId = intent.getStringExtra("orderId") ?: orderId
        payFlag = intent.getBooleanExtra("autoPay",false)
    }

    /**
     * The same uC object whose messageEvent is observed in initViewModel.
     */
    override fun initUIChangeLiveData(): Callbacks {
        return mViewModel.uC
    }
    @SuppressLint("CheckResult")
    override fun initView() {
        mWareCreateOrderAdapter = LikeAnimationListener()
        mViewBinding.wareRecyclerView.apply{
            adapter =mWareCreateOrderAdapter
        }

        // Two child views of each ware row get listeners that differ only in their second
        // argument, 0 and 1.
        mWareCreateOrderAdapter.addOnItemChildClickListener(
            R.id.edit_quantity,
            OrderDetailItemClickListener(this,0)
        )
        mWareCreateOrderAdapter.addOnItemChildClickListener(
            R.id.edit_quantityAdd,
            OrderDetailItemClickListener(this,1)
        )
        // Row clicks are throttled to at most one per 500 ms.
        mWareCreateOrderAdapter.setOnClickListener(
            throttleDuration = 500L,
            lambda = OrderDetailClickListener(this,0)
        )
        mWarePayTypeAdapter = PayTypeAdapter()

        mViewBinding.listView.run { //支付类型列表
            adapter = mWarePayTypeAdapter
        }
        // Starts with a single unselected pay type; the order-info observer later replaces the
        // list with the server's payData.
        val payTypeListData: MutableList<WarePayTypeData> = ArrayList()
        payTypeListData.add(
            WarePayTypeData(
                "\u652f\u4ed8\u5b9d",
                R.drawable.alipay_svgrepo_com,
                false
            )
        )
        mWarePayTypeAdapter.submitList(payTypeListData)
        mWarePayTypeAdapter.setOnItemClickListener(OrderDetailClickListener(this,1))
        // With no orderId the activity builds a new order from the passed JSON; otherwise it
        // loads an existing order with its amounts (mOrderInfoData).
        if (orderId.isEmpty()){
            jsonData.createOrderDetail()
        }else{
            mViewModel.queryOrderByOrderId(orderId)
        }

        mViewBinding.clAddress.throttleClicks().subscribe(ClickRouter.OPEN_ADDRESS_LIST_ALT)
        mViewBinding.stvPay.throttleClicks().subscribe {
            OrderDetailConsumer(this, 0).accept(Unit)
        }
        // Needs the productId of the first entry in the current mOrderDetailData; the outcome
        // arrives in the mCancelOrderStatusData observer.
        mViewBinding.stvCancel.throttleClicks().subscribe {
                       mViewModel.cancelOrder(
                           orderId,
                           UserInfoHold.userId!!,
                           OrderInfoData(mViewModel.mOrderDetailData.value.orEmpty()).orderDetail?.get(0)?.productId!!,
                       )
        }
    }

    /**
     * Runs on the JSON string itself: decodes a WareData list, fills the address views, then
     * builds one request map per ware.
     */
    private fun String.createOrderDetail() {
        val createOrderData = ArrayList<Map<String, Any?>>()
        val wareData = formatListJson<WareData>()
        // The first ware's address takes priority; otherwise the address saved under "address" is
        // used, and if that is empty the views keep their current text.
        if (wareData.isNotEmpty() && wareData[0].mUserAddressData != null){
            showAddress(wareData[0].mUserAddressData!!)
        }else{
            val s:String = SpUtils.get("", "address") as String
            if (s.isNotEmpty()) {
                showAddress(s.fromJson<UserAddressData>())
            }
        }
        // Shipping fields are read from the views after showAddress above, so every map carries
        // the same address; three wares give three maps that differ only in productId,
        // productModelId, productSku, quantity and cartId.
        for (index in wareData.indices) {
            var createOrderParameter = LinkedHashMap<String, Any?>()

            createOrderParameter["userId"] = UserInfoHold.userId
            createOrderParameter["productId"] = wareData[index].id
            createOrderParameter["productModelId"] = wareData[index].productModelId
            createOrderParameter["productSku"] = wareData[index].productSku
            createOrderParameter["quantity"] = wareData[index].quantity
            createOrderParameter["paymentMethod"] = paymentMethod
            createOrderParameter["shippingAddress"] = mViewBinding.titleText.text.toString()
            createOrderParameter["shippingName"]=mViewBinding.labelText.text.toString()
            createOrderParameter["shippingPhone"]=mViewBinding.countText.text.toString()
            createOrderParameter["cartId"] = wareData[index].cartId
            createOrderData.add(createOrderParameter)
        }
        // The created order comes back through mCreateOrderData, observed in initViewModel.
        mViewModel.createOrder(createOrderData as MutableList<MutableMap<String, Any>>)
    }

    /**
     * Builds one map per entry of mOrderDetailData, each sharing the same alipayId, orderId,
     * paymentMethod and shipping texts, and sends the list to payOrder; it runs when messageEvent
     * reports the one message matched below.
     */
    fun payOrders() {
        val createOrderParameter = mViewModel.mOrderDetailData.value?.map { orderData: OrderData ->
            var createOrderParameter2 = LinkedHashMap<String, Any?>()
            createOrderParameter2["id"] = orderData.id
            createOrderParameter2["alipayId"] = alipayId
            createOrderParameter2["orderId"] = orderId
            createOrderParameter2["productId"] = orderData.productId
            createOrderParameter2["productModelId"] = orderData.productModelId
            createOrderParameter2["quantity"] = orderData.quantity
            createOrderParameter2["paymentMethod"] = paymentMethod
            createOrderParameter2["shippingAddress"] = mViewBinding.titleText.text.toString()
            createOrderParameter2["shippingName"]=mViewBinding.labelText.text.toString()
            createOrderParameter2["shippingPhone"]=mViewBinding.countText.text.toString()
            createOrderParameter2
        }
        mViewModel.payOrder(createOrderParameter as MutableList<MutableMap<String, Any>>)
    }
    /** Runs the Alipay payment for payId on the calling thread; the result reaches mHandler. */
    fun startPay(payId: String) {
        TaskDispatchRunnable(this, payId, 20).run()
    }
    override fun initViewBinding(): ToolbarDetailBinding {
        return ToolbarDetailBinding.inflate(layoutInflater)
    }

    @SuppressLint("CheckResult")
    override fun initViewModel() {
        // An address JSON posted on the bus replaces the shown address, which later requests then
        // send.
        LiveDataBus.get().with<String>("address").observe(this) {
            showAddress(it.fromJson<UserAddressData>())
        }
        // Re-queries the order by userId and orderId, using an empty user id when none is held.
        LiveDataBus.get().with<Boolean>("event_refresh_order_detail").observe(this) {
            mViewModel.queryUserOrder(UserInfoHold.userId ?: "",orderId)
        }
        // Wraps each raw order info in OrderInfoData; the first orderData entry supplies phone,
        // name and address, so orderData must hold at least one entry.
        mViewModel.mOrderInfoData.map { OrderInfoData(it) }.observe(this) {
            mWarePayTypeAdapter.submitList(it.payData)
            mWareCreateOrderAdapter.submitList(it.orderDetail)
            // Setting this value also fires the mOrderDetailData observer below and gives
            // payOrders and the cancel click their order list.
            mViewModel.mOrderDetailData.value = it.orderData
            mViewBinding.countText.text = it.orderData!![0].shippingPhone
            mViewBinding.labelText.text = it.orderData!![0].shippingName
            mViewBinding.titleText.text = it.orderData!![0].shippingAddress
            mViewBinding.payMoney.text ="¥${it.totalPrice}"
            mViewBinding.payDiscount.text ="¥${it.totalDiscount}"
            mViewBinding.transportDiscount.text ="¥${it.tradeAmount}"
            mViewBinding.transportPrice.text = "¥${it.promoTotal}"
        }
        // Each result is forwarded to mHandler as a message whose what is payResultWhat and whose
        // obj is the result.
        mViewModel.mOrderAlpayData.observe(this) {
            mHandler.sendMessage(
                mHandler.obtainMessage(
                    payResultWhat,
                    it
                )
            )
        }


        mViewModel.uC.messageEvent.observe(this) {
            // Only this exact message text starts payOrders; any other text is shown as a toast.
            when(it.msg){
                "订单类型更改成功"->{
                    payOrders()
                }
                else->{
                    showToast(it.msg)
                }
            }
        }
        mViewModel.mOrderPayDetailData.observe(this) {//支付状态
            // Takes alipayId from the first entry; a null list, an empty list or a null id leaves
            // the old value.
            alipayId = it?.firstOrNull()?.alipayId ?: alipayId
            // A null result only dismisses the loading state; otherwise OrderDetailLambda with 6
            // handles the list.
            if (it != null) OrderDetailLambda(this, 6).invoke(it) else dismissLoading()
        }

        // The amounts come from OrderInfoData rebuilt from the current mOrderDetailData, not from
        // the status value; the status value itself goes to OrderDetailLambda with 7.
        mViewModel.mPayStatusData.map { listOf(OrderInfoData(mViewModel.mOrderDetailData.value.orEmpty())) }.observe(this) {
            mViewBinding.payMoney.text = it[0].totalPrice
            mViewBinding.payDiscount.text = it[0].promoTotal
            mViewBinding.transportDiscount.text = it[0].otherPay
            OrderDetailLambda(this, 7).invoke(mViewModel.mPayStatusData.value)
        }

        mViewModel.mReBackOrderStatusData.observe(this) {
            // The boolean picks between the success and failure strings for the same short toast.
            Toast.makeText(this,getString(if (it) R.string.text_re_back_apply_success else R.string.text_re_back_apply_fail),Toast.LENGTH_SHORT).show()
        }

        // Refreshes the ware list on every change and calls OrderDetailLambda with 9 only for a
        // non-empty list.
        mViewModel.mOrderDetailData.observe(this) {
            mWareCreateOrderAdapter.submitList(it)
            if (!it.isNullOrEmpty()) OrderDetailLambda(this, 9).invoke(it)
        }
        mViewModel.mCreateOrderData.observe(this) {
            OrderDetailLambda(this, 3).invoke(it)
        }
        mViewModel.mCancelOrderStatusData.observe(this) {
            // True re-queries the order by userId and orderId; false shows a fixed toast.
            if(it) {
                mViewModel.queryUserOrder(UserInfoHold.userId ?: "", orderId)
            }else{
                showToast("取消订单失败")
            }
        }
    }

}
