package com.yang.module_main

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.binding.ToolbarDetailBinding
import com.alipay.sdk.app.PayTask
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.ui.activity.OrderDetailActivity
import com.yang.module_main.ui.activity.OrderListActivity
import com.yang.module_main.data.OrderListData
import welsaTro.OrderListFragment
import app.mediapreview.ChatDialogFragment
import app.ui.binding.ButtonBarBinding
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import com.yang.module_main.ui.activity.ReBackDetailActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import android.app.Activity
import android.graphics.Bitmap
import com.google.gson.Gson
import com.yang.lib_common.data.LocalImageData
import com.yang.module_main.ui.activity.AddWareActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OrderJobsTest {
    private val address = """{"addressId":"a1","recipientName":"小杨","phoneNumber":"13800000001","country":"中国","state":"浙江省","city":"杭州市","address":"西湖区文一路 1 号"}"""

    private fun ordersOf(userId: String) = synchronized(Jobs.server.lock) {
        Jobs.server.orders.orders.values.filter { it["userId"] == userId }.map { HashMap(it) }
    }

    @After
    fun unpaidAgain() = PayTask.clearPaidForTest()

    /** Check out one item as "buy now" does: OrderDetailActivity with the data JSON creates the order. */
    private fun checkOut(more: String = ""): OrderDetailActivity {
        Jobs.login("13800000003")
        val data = """[{"id":"p1","productModelId":"m11","productSku":"黑色/8G+128G","quantity":1,"price":"1999.00","mUserAddressData":$address}$more]"""
        val page = Jobs.open(OrderDetailActivity::class.java, Intent().putExtra("data", data))
        Jobs.waitUntil { page.orderId.isNotEmpty() && (page.mViewBinding as ToolbarDetailBinding).totalPriceText.text.isNotEmpty() }
        return page
    }

    @Test
    fun checkOutCreatesTheOrderOnTheServerAndShowsIt() {
        val page = checkOut()
        val order = ordersOf("u1003").single { it["orderId"] == page.orderId }
        assertEquals(0, order["orderStatus"])
        assertEquals("中国杭州市浙江省西湖区文一路 1 号", order["shippingAddress"])
        assertEquals("￥1999.00", (page.mViewBinding as ToolbarDetailBinding).totalPriceText.text.toString())
    }

    @Test
    fun payingThroughTheStandInEndsUnpaidAndTheOrderStaysToPay() {
        val page = checkOut()
        Jobs.pause()
        (page.mViewBinding as ToolbarDetailBinding).stvPay.performClick()
        Jobs.waitUntil { Jobs.lastToast() == PayTask.MEMO_CANCELLED }
        assertEquals(0, ordersOf("u1003").single { it["orderId"] == page.orderId }["orderStatus"])
    }

    @Test
    fun aPaidAnswerGoesThroughPayOrderToStatusPaid() {
        val page = checkOut()
        PayTask.answerPaidForTest("""{"alipay_trade_app_pay_response":{"trade_no":"T2024"}}""")
        Jobs.pause()
        (page.mViewBinding as ToolbarDetailBinding).stvPay.performClick()
        Jobs.waitUntil { ordersOf("u1003").single { it["orderId"] == page.orderId }["orderStatus"] == 1 }
        assertEquals("T2024", ordersOf("u1003").single { it["orderId"] == page.orderId }["alipayId"])
    }

    private fun statusOf(orderId: String) = ordersOf("u1003").first { it["orderId"] == orderId }

    /** A checked-out order paid through the test's own paid answer and shipped by the server. */
    private fun shippedOrder(more: String = ""): String {
        val page = checkOut(more)
        PayTask.answerPaidForTest("""{"alipay_trade_app_pay_response":{"trade_no":"T${System.nanoTime()}"}}""")
        Jobs.pause()
        (page.mViewBinding as ToolbarDetailBinding).stvPay.performClick()
        Jobs.waitUntil { statusOf(page.orderId)["orderStatus"] == 1 }
        synchronized(Jobs.server.lock) { Jobs.server.orders.ship(page.orderId, "顺丰速运") }
        return page.orderId
    }

    private fun listPage(index: Int): Pair<OrderListActivity, OrderListFragment> {
        val list = Jobs.open(OrderListActivity::class.java, Intent().putExtra("index", index))
        Jobs.waitUntil { list.mFragments[index].isResumed }
        return list to list.mFragments[index] as OrderListFragment
    }

    private fun ids(f: OrderListFragment) = f.mWareOrderListAdapter.items.map { (it as OrderListData).item.orderId }

    private fun rowButton(f: OrderListFragment, orderId: String, id: Int): View {
        Jobs.waitUntil { Jobs.layout(f.requireActivity().window.decorView); ids(f).contains(orderId) && f.mViewBinding.recyclerView.findViewHolderForAdapterPosition(ids(f).indexOf(orderId)) != null }
        return f.mViewBinding.recyclerView.findViewHolderForAdapterPosition(ids(f).indexOf(orderId))!!.itemView.findViewById<View>(id)!!
    }

    private fun confirmDialog(f: OrderListFragment): ButtonBarBinding {
        Jobs.waitUntil { f.childFragmentManager.fragments.any { it is ChatDialogFragment && it.binding != null } }
        return (f.childFragmentManager.fragments.first { it is ChatDialogFragment } as ChatDialogFragment).binding!!
    }

    @Test
    fun orderListTabsListTheUsersOrdersByStatusAndARowOpensTheOrder() {
        val orderId = checkOut().orderId
        val (list, toPay) = listPage(1)
        assertEquals(1, list.mViewBinding.viewPager.currentItem)
        Jobs.waitUntil { ids(toPay).contains(orderId) }
        assertTrue(toPay.mWareOrderListAdapter.items.all { (it as OrderListData).item.orderStatus == 0 })
        Jobs.pause()
        rowButton(toPay, orderId, R.id.stvAction7).performClick()
        val next = Jobs.awaitStarted()
        assertEquals(OrderDetailActivity::class.java.name, next.component?.className)
        assertEquals(orderId, next.getStringExtra("orderId"))
    }

    @Test
    fun aToPayRowsPayButtonStartsThePaymentAndTheOrderStaysToPay() {
        val orderId = checkOut().orderId
        val (_, toPay) = listPage(1)
        Jobs.pause()
        rowButton(toPay, orderId, R.id.stvAction8).performClick()
        val next = Jobs.awaitStarted()
        assertEquals(orderId, next.getStringExtra("orderId"))
        Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup()
        // the server was asked for the payment (its pay id) and the stand-in answered unpaid
        Jobs.waitUntil { Jobs.lastToast() == PayTask.MEMO_CANCELLED }
        assertTrue((statusOf(orderId)["payId"] as String).isNotEmpty())
        assertEquals(0, statusOf(orderId)["orderStatus"])
    }

    @Test
    fun anOpenedOrderShowsItsAmountsFromTheServersRows() {
        val orderId = checkOut().orderId
        val page = Jobs.open(OrderDetailActivity::class.java, Intent().putExtra("orderId", orderId))
        val b = page.mViewBinding as ToolbarDetailBinding
        Jobs.waitUntil { b.payMoney.text.isNotEmpty() }
        val rows = ordersOf("u1003").filter { it["orderId"] == orderId }
        val goods = rows.fold(BigDecimal.ZERO) { sum, row -> sum.add(BigDecimal(row["itemTotal"] as String)) }
        val fare = BigDecimal(rows[0]["orderFare"] as String)
        val total = BigDecimal(rows[0]["orderTotal"] as String)
        assertEquals("¥" + goods.setScale(2).toPlainString(), b.payMoney.text.toString())
        assertEquals("¥" + goods.add(fare).subtract(total).setScale(2).toPlainString(), b.payDiscount.text.toString())
        assertEquals("¥" + total.setScale(2).toPlainString(), b.transportDiscount.text.toString())
        assertEquals("¥" + fare.setScale(2).toPlainString(), b.transportPrice.text.toString())
    }

    @Test
    fun confirmingReceiptThenDeletingTheOrderUpdatesServerAndLists() {
        val orderId = shippedOrder()
        val (_, toReceive) = listPage(3)
        rowButton(toReceive, orderId, R.id.stvAction2).performClick()
        confirmDialog(toReceive).secondaryButton.performClick()
        Jobs.waitUntil { statusOf(orderId)["orderStatus"] == 3 }
        Jobs.waitUntil { !ids(toReceive).contains(orderId) }
        val (_, all) = listPage(0)
        rowButton(all, orderId, R.id.stvAction5).performClick()
        confirmDialog(all).secondaryButton.performClick()
        Jobs.waitUntil { statusOf(orderId)["isDelete"] == 1 }
        Jobs.waitUntil { !ids(all).contains(orderId) }
    }

    @Test
    fun addressListShowsTheUsersAddressesAndTappingOnePicksItForTheOrder() {
        Jobs.login("13800000001")
        val picked = ArrayList<String>()
        app.livebus.LiveDataBus.get().with<String>("address").observeForever { if (it != null) picked.add(it) }
        val page = Jobs.open(com.yang.module_main.ui.activity.AddressListActivity::class.java)
        Jobs.waitUntil { page.mAddressAdapter.items.any { it.addressId == "a1" } }
        Jobs.waitUntil { Jobs.layout(page.window.decorView); page.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        page.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.waitUntil { picked.isNotEmpty() }
        assertTrue(picked.last(), picked.last().contains("\"addressId\":\"a1\""))
        assertTrue(page.isFinishing)
        app.livebus.LiveDataBus.get().busMap.remove("address")
    }

    @Test
    fun productReviewsPageListsTheServersReviewsOfTheProduct() {
        Jobs.login("13800000002")
        synchronized(Jobs.server.lock) {
            Jobs.server.orders.comments.removeIf { it["productId"] == "p3" } // the one below is the product's only review
            Jobs.server.orders.comments.add(linkedMapOf("content" to "很舒服", "createTime" to 1L, "imageUrl" to "", "edited" to 0, "id" to "r-t",
                "orderId" to "o-t", "orderItemId" to "o-t", "productId" to "p3", "status" to 0, "updateTime" to 1L, "userId" to "u1002",
                "userIp" to "127.0.0.1", "userName" to "小林", "total" to 1))
        }
        val page = Jobs.open(com.yang.module_main.ui.activity.WareEvaluateDetailActivity::class.java, Intent().putExtra("productId", "p3"))
        Jobs.waitUntil { page.mWareEvaluateDetailAdapter.items.isNotEmpty() }
        assertEquals(listOf("很舒服"), page.mWareEvaluateDetailAdapter.items.map { (it as com.yang.module_main.data.OrderCommentData).content })
    }

    @Test
    fun logisticsPageShowsCompanyNumberAndTheTraceOfAShippedOrder() {
        val orderId = shippedOrder()
        val page = Jobs.open(com.yang.module_main.ui.activity.LogisticsActivity::class.java, Intent().putExtra("orderId", orderId))
        Jobs.waitUntil { page.logisticsAdapter.itemCount > 0 }
        val number = statusOf(orderId)["trackingNumber"] as String
        assertEquals("顺丰速运 $number", (page.mViewBinding as app.binding.LinearRecyclerBinding).thirdText.text.toString())
        Jobs.layout(page.window.decorView)
        assertTrue(Jobs.texts(page.window.decorView).toString(), Jobs.texts(page.window.decorView).any { it.contains("顺丰速运 已揽收") })
    }

    @Test
    fun cancellingAnUnpaidOrderClosesItOnTheServer() {
        val page = checkOut()
        Jobs.pause()
        (page.mViewBinding as ToolbarDetailBinding).stvCancel.performClick()
        Jobs.waitUntil { ordersOf("u1003").single { it["orderId"] == page.orderId }["orderStatus"] == 5 }
    }

    @Test
    fun cancellingFromTheListNeedsAReasonAndSendsIt() {
        val orderId = checkOut().orderId
        val (_, toPay) = listPage(1)
        rowButton(toPay, orderId, R.id.stvAction1).performClick()
        Jobs.waitUntil { toPay.childFragmentManager.fragments.any { it is app.dynamic.RefundReasonFragment && it.binding != null } }
        val reasons = toPay.childFragmentManager.fragments.first { it is app.dynamic.RefundReasonFragment } as app.dynamic.RefundReasonFragment
        // no reason chosen: nothing is sent and the sheet stays
        reasons.binding!!.actionButton.performClick()
        Jobs.waitUntil { true }
        assertTrue(reasons.isAdded)
        assertEquals(0, statusOf(orderId)["orderStatus"])
        Jobs.waitUntil { Jobs.layout(reasons.binding!!.root); reasons.binding!!.recyclerView.findViewHolderForAdapterPosition(0) != null }
        reasons.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        reasons.binding!!.actionButton.performClick()
        Jobs.waitUntil { statusOf(orderId)["orderStatus"] == 5 }
        assertEquals("不想要了", statusOf(orderId)["content"])
    }

    @Test
    fun writingAReviewOfAReceivedOrderSendsTheCommentAndClosesThePage() {
        val orderId = shippedOrder(""",{"id":"p2","productModelId":"m21","productSku":"白色/标准版","quantity":1,"price":"299.00","mUserAddressData":$address}""")
        synchronized(Jobs.server.lock) { Jobs.server.orders.orders.values.filter { it["orderId"] == orderId }.forEach { it["orderStatus"] = 3 } }
        val page = Jobs.open(com.yang.module_main.ui.activity.WareEvaluateActivity::class.java, Intent().putExtra("id", orderId))
        val list = (page.mViewBinding as app.binding.ButtonListBinding).recyclerView
        Jobs.waitUntil { Jobs.layout(page.window.decorView); page.mWareEvaluateAdapter.itemCount == 2 && list.childCount == 2 }
        val remark = { row: Int -> list.getChildAt(row).findViewById<android.widget.EditText>(R.id.etRemark)!! }
        remark(0).setText("很好用")
        // a row view bound again to the other order (as scrolling recycles it) writes only into that order
        list.adapter!!.bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 1)
        remark(0).setText("也不错")
        list.adapter!!.bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 0)
        assertEquals(listOf("很好用", "也不错"), page.mWareEvaluateAdapter.items.map { it.content })
        // each row's add-picture asks for the permissions (granted here) and opens the picker; its result goes to that row
        shadowOf(page.application).grantPermissions(*app.common.AppUtils2.getRequiredPermissions(true))
        for (row in 0..1) {
            Jobs.pause()
            Jobs.waitUntil { Jobs.layout(page.window.decorView); list.childCount == 2 }
            list.getChildAt(row).findViewById<View>(R.id.adadad_addPicture)!!.performClick()
            Jobs.waitUntil { shadowOf(page).peekNextStartedActivityForResult() != null }
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked("review$row.png", 2000, 1000))
        }
        Jobs.pause()
        (page.mViewBinding as app.binding.ButtonListBinding).actionButton.performClick()
        Jobs.waitUntil { statusOf(orderId)["orderStatus"] == 6 && page.isFinishing }
        val comments = synchronized(Jobs.server.lock) { Jobs.server.orders.comments.filter { it["orderId"] == orderId } }
        assertEquals(listOf("很好用", "也不错"), comments.map { it["content"] })
        // each row's picture reaches the server at most 1280 px on its long side
        for (comment in comments) {
            val url = comment["imageUrl"] as String
            assertTrue(url, url.startsWith(Jobs.server.baseUrl))
            val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
            java.net.URL(url).openStream().use { android.graphics.BitmapFactory.decodeStream(it, null, bounds) }
            assertEquals(1280, maxOf(bounds.outWidth, bounds.outHeight))
        }
    }

    private fun addressRow(page: com.yang.module_main.ui.activity.AddressListActivity, id: Int): View {
        Jobs.waitUntil { Jobs.layout(page.window.decorView); page.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        return page.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)!!
    }

    private fun addressForm(page: com.yang.module_main.ui.activity.AddressListActivity): app.binding.EditTextFormBinding {
        Jobs.waitUntil { page.supportFragmentManager.fragments.any { it is addressdialog.AddressDialogFragment && it.binding != null } }
        return (page.supportFragmentManager.fragments.last { it is addressdialog.AddressDialogFragment } as addressdialog.AddressDialogFragment).binding!!
    }

    @Test
    fun addressFormAddsAndEditsAndRowsSetDefaultAndDelete() {
        Jobs.login("13800000002")
        synchronized(Jobs.server.lock) {
            Jobs.server.shop.addresses["a-t"] = linkedMapOf("addressId" to "a-t", "userId" to "u1002", "recipientName" to "小林", "phoneNumber" to "13800000002",
                "country" to "中国", "state" to "江苏省", "city" to "南京市", "address" to "鼓楼区 2 号", "postalCode" to "", "isDefault" to true, "createTime" to 1L, "updateTime" to 1L)
        }
        val page = Jobs.open(com.yang.module_main.ui.activity.AddressListActivity::class.java)
        Jobs.waitUntil { page.mAddressAdapter.items.any { it.addressId == "a-t" } }
        Jobs.pause()
        page.mViewBinding.addButton.performClick()
        addressForm(page).run { phoneEdit.setText("小周"); emailEdit.setText("13900000000"); nameEdit.setText("玄武区 3 号") }
        // the region field opens the region wheels; 确定 puts the shown choice into the form
        addressForm(page).saveText.performClick()
        val wheels = org.robolectric.shadows.ShadowDialog.getLatestDialog() as widget.WheelPickerDialog
        Jobs.waitUntil { wheels.wheelLayout.selected().isNotEmpty() }
        val region = wheels.wheelLayout.selected().joinToString("/") { it.name }
        ((wheels.contentView as android.view.ViewGroup).getChildAt(0)).performClick()
        assertEquals(region, addressForm(page).saveText.text.toString())
        addressForm(page).resetText.performClick()
        Jobs.waitUntil { page.mAddressAdapter.items.firstOrNull()?.recipientName == "小周" }
        val id = page.mAddressAdapter.items[0].addressId
        fun saved() = synchronized(Jobs.server.lock) { Jobs.server.shop.addresses[id]?.let { HashMap(it) } }
        assertEquals(region, listOf(saved()!!["country"], saved()!!["city"], saved()!!["state"]).filter { it != "" }.joinToString("/"))
        addressRow(page, R.id.edit_address).performClick()
        addressForm(page).run { assertEquals("小周", phoneEdit.text.toString()); nameEdit.setText("玄武区 4 号"); resetText.performClick() }
        Jobs.waitUntil { saved()!!["address"] == "玄武区 4 号" && page.mAddressAdapter.items[0].address == "玄武区 4 号" }
        addressRow(page, R.id.menu_tv).performClick()
        Jobs.waitUntil { saved()!!["isDefault"] == true && page.mAddressAdapter.items[0].isDefault }
        addressRow(page, R.id.delete_tv).performClick()
        Jobs.waitUntil { page.dialogFragment?.binding != null }
        page.dialogFragment!!.binding!!.secondaryButton.performClick()
        Jobs.waitUntil { saved() == null && page.mAddressAdapter.items.none { it.addressId == id } }
    }

    @Test
    fun returnSendsTheReasonThenTheReturnPageSendsTheParcelShowsItsTraceAndCancels() {
        val orderId = shippedOrder()
        val page = Jobs.open(OrderDetailActivity::class.java, Intent().putExtra("orderId", orderId))
        val goods = (page.mViewBinding as ToolbarDetailBinding).wareRecyclerView
        Jobs.waitUntil { Jobs.layout(page.window.decorView); goods.findViewHolderForAdapterPosition(0) != null }
        goods.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.edit_quantity)!!.performClick()
        Jobs.waitUntil { page.supportFragmentManager.fragments.any { it is app.dynamic.RefundShopFragment } }
        val form = (page.supportFragmentManager.fragments.first { it is app.dynamic.RefundShopFragment } as app.dynamic.RefundShopFragment).binding!!
        Jobs.waitUntil { Jobs.layout(form.root); form.list.findViewHolderForAdapterPosition(2) != null }
        form.list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        form.input.setText("屏幕有划痕")
        form.button.performClick()
        Jobs.waitUntil { statusOf(orderId)["orderStatus"] == 4 }
        assertEquals("质量问题：屏幕有划痕", statusOf(orderId)["content"])
        val started = Jobs.awaitStarted()
        assertEquals(ReBackDetailActivity::class.java.name, started.component?.className)
        // the return page: the shop's return address, the parcel's number (its courier looked up), submitted
        val back = Robolectric.buildActivity(ReBackDetailActivity::class.java, started).setup().get()
        val b = back.mViewBinding
        // the return address is shown and the order has loaded: its answer titles the apply form and
        // hooks the number input's courier look-up (the layout alone hides the trace already)
        Jobs.waitUntil { b.addressText.text.isNotEmpty() && b.titleBar.mBinding.nameText.text.toString() == "申请售后" }
        // the scan icon: with only the pictures allowed, the prompt asks for the camera the scanner uses
        shadowOf(back.application).grantPermissions(*app.common.AppUtils2.getRequiredPermissions(false).filter { it != android.Manifest.permission.CAMERA }.toTypedArray())
        b.scanIcon.performClick()
        Jobs.waitUntil { back.loadingDialog?.binding != null }
        assertTrue(back.loadingDialog!!.binding!!.titleText.text.contains("相机权限"))
        back.loadingDialog!!.binding!!.secondaryButton.performClick()
        assertTrue(shadowOf(back).lastRequestedPermission.requestedPermissions.contains(android.Manifest.permission.CAMERA))
        b.submitButton.performClick()
        assertEquals("请填写退货物流信息", Jobs.lastToast())
        val number = statusOf(orderId)["trackingNumber"] as String
        b.numberInput.mBinding.editText.setText(number)
        Jobs.waitUntil { b.companyInput.mBinding.editText.text.toString() == "顺丰速运" }
        b.submitButton.performClick()
        Jobs.waitUntil { statusOf(orderId)["reBackNumber"] == number && back.isFinishing }
        // opened again it shows the parcel's trace, and cancelling the return restores the order
        val again = Jobs.open(ReBackDetailActivity::class.java, Intent().putExtra("id", orderId))
        Jobs.waitUntil { again.mLogisticsAdapter.itemCount > 0 }
        again.mViewBinding.cancelButton.performClick()
        Jobs.waitUntil { statusOf(orderId)["orderStatus"] == 2 && again.isFinishing }
    }

    /** What the picker (CreateMediaActivity) hands back: its `data` JSON of one picked photo. */
    private fun picked(name: String, width: Int = 40, height: Int = 30): Intent {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return Intent().putExtra("data", Gson().toJson(listOf(LocalImageData(photo.absolutePath, 1))))
    }

    @Test
    fun adminPublishesAProductWithColourSizeStockAndPicturesAndItJoinsTheHomeFeed() {
        Jobs.login("13800000000")
        val page = Jobs.open(AddWareActivity::class.java)
        val form = page.mViewBinding
        form.tvSize.performClick() // 1 colour x 2 sizes
        fun row(list: androidx.recyclerview.widget.RecyclerView, i: Int): View {
            var v: View? = null
            Jobs.waitUntil { Jobs.layout(page.window.decorView); v = list.findViewHolderForAdapterPosition(i)?.itemView; v != null }
            return v!!
        }
        form.titleEdit.setText("新品 羊毛围巾")
        row(form.attachmentList, 0).findViewById<android.widget.EditText>(R.id.edit_text)!!.setText("红色")
        row(form.tagList, 0).findViewById<android.widget.EditText>(R.id.edit_text)!!.setText("S")
        row(form.tagList, 1).findViewById<android.widget.EditText>(R.id.edit_text)!!.setText("M")
        for (i in 0..1) row(form.imageList, i).run {
            findViewById<android.widget.EditText>(R.id.firstEdit)!!.setText("${5 + i}")
            findViewById<android.widget.EditText>(R.id.secondEdit)!!.setText(listOf("120.00", "95.00")[i])
        }
        form.uploadView.dispatchActivityResult(20000, Activity.RESULT_OK, picked("scarf.png"))
        Jobs.pause()
        try {
            form.tvConfirm.performClick()
            Jobs.waitUntil { page.isFinishing }
            assertEquals("发布成功", Jobs.lastToast())
            val (product, models) = synchronized(Jobs.server.lock) {
                val p = Jobs.server.shop.products.values.single { it["title"] == "新品 羊毛围巾" }
                HashMap(p) to Jobs.server.shop.models.values.filter { it["productId"] == p["id"] }.map { listOf(it["color"], it["description"], it["stock"], it["price"]) }
            }
            assertEquals(listOf(listOf("红色", "S", 5, "120.00"), listOf("红色", "M", 6, "95.00")), models)
            assertEquals("95.00", product["price"]) // the lowest of the sizes' prices
            assertTrue((product["imageUrlData"] as List<*>).single().toString().startsWith(Jobs.server.baseUrl))
            val main = Jobs.open(com.yang.module_main.ui.activity.MainActivity::class.java)
            Jobs.waitUntil { Jobs.texts(main.window.decorView).contains("新品 羊毛围巾") }
        } finally {
            // the shop's grid and searches of the other tests show the seed's products
            synchronized(Jobs.server.lock) {
                val ids = Jobs.server.shop.products.values.filter { it["title"] == "新品 羊毛围巾" }.map { it["id"] }
                Jobs.server.shop.models.values.removeIf { it["productId"] in ids }
                Jobs.server.shop.products.values.removeIf { it["id"] in ids }
            }
        }
    }
}
