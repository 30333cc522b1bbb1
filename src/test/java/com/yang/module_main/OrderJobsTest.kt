package com.yang.module_main

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.binding.ToolbarDetailBinding
import com.alipay.sdk.app.PayTask
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.ui.activity.OrderDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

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
    private fun checkOut(): OrderDetailActivity {
        Jobs.login("13800000003")
        val data = """[{"id":"p1","productModelId":"m11","productSku":"黑色/8G+128G","quantity":1,"price":"1999.00","mUserAddressData":$address}]"""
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

    @Test
    fun cancellingAnUnpaidOrderClosesItOnTheServer() {
        val page = checkOut()
        Jobs.pause()
        (page.mViewBinding as ToolbarDetailBinding).stvCancel.performClick()
        Jobs.waitUntil { ordersOf("u1003").single { it["orderId"] == page.orderId }["orderStatus"] == 5 }
    }
}
