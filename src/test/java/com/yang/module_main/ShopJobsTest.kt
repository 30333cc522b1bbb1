package com.yang.module_main

import com.yang.lib_common.routerOnThisTestsApp
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarErrorBinding
import app.binding.WareDetailBinding
import app.common.SpUtils
import com.yang.lib_common.StandInBackend
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.ui.activity.MainActivity
import com.yang.module_main.ui.activity.ShopCarActivity
import com.yang.module_main.ui.activity.WareDetailActivity
import com.yang.module_main.ui.activity.stvAddCar
import com.yang.module_main.ui.activity.salePrice
import com.yang.module_main.ui.activity.llShopCar
import com.yang.module_main.ui.activity.sllComment
import com.yang.module_main.ui.activity.textView2
import com.yang.module_main.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the shop and order job tests share: login through the app's own view model, waiting, finding views. */
internal object Jobs {
    val server get() = StandInBackend.server

    /** Logs in as the app does (MainViewModel.login with the seed password's MD5) and waits for the user cache. */
    fun login(phone: String = "13800000001") {
        server
        routerOnThisTestsApp()
        UserInfoHold.saveUserInfo(null)
        val vm = MainViewModel(RuntimeEnvironment.getApplication() as com.yang.lib_common.app.BaseApplication)
        vm.loginType = 0
        vm.phoneText = phone
        vm.passwordText = "E10ADC3949BA59ABBE56E057F20F883E"
        vm.login()
        waitUntil { UserInfoHold.userId != null }
    }

    fun waitUntil(seconds: Int = 10, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(v: View?, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** The activity the app started last (ARouter navigation from the application context). */
    fun started(): Intent? {
        // ARouter keeps the context of its first init for the whole JVM, so later tests' navigations
        // start from that (earlier) application object
        val routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.get(null) as? android.app.Application
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: routerContext?.let { shadowOf(it).nextStartedActivity }
    }

    /** Measures and lays out [v] at phone size, for lists inside pagers Robolectric leaves unmeasured. */
    fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 2000)
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The first view of [type] in [v]'s tree, [v] included, depth first. */
    fun <T : View> firstOf(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstOf(g.getChildAt(it), type) } }

    /** Lets the app's click throttles (main-looper clock and wall clock) pass before the next tap. */
    fun pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(1100)
    }

    /** Waits for the activity ARouter starts (its interceptors run off the main thread). */
    fun awaitStarted(): Intent {
        var next: Intent? = null
        try {
            waitUntil { next = started(); next != null }
        } catch (e: AssertionError) {
            val h = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mHandler").apply { isAccessible = true }.get(null) as? android.os.Handler
            throw AssertionError("nothing started; ARouter handler on this main looper: " + (h?.looper === Looper.getMainLooper()) + ", toast " + lastToast())
        }
        return next!!
    }
}

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShopJobsTest {
    private fun cartOf(userId: String) = synchronized(Jobs.server.lock) { Jobs.server.shop.cart.values.filter { it["userId"] == userId }.map { HashMap(it) } }

    @Test
    fun homeFeedShowsTheServersProductsInTheGrid() {
        Jobs.login()
        val main = Jobs.open(MainActivity::class.java)
        var title: TextView? = null
        try {
            Jobs.waitUntil { title = findText(main.window.decorView, "6.5寸大屏 长续航"); title != null }
        } catch (e: AssertionError) {
            throw AssertionError("feed not shown; texts: " + Jobs.texts(main.window.decorView))
        }
        // the grid row holding the title shows the product's price and sold count too
        var row: View = title!!
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        assertTrue(Jobs.texts(row).toString(), Jobs.texts(row).containsAll(listOf("￥1999.00", "6.5寸大屏 长续航")))
    }

    @Test
    fun tappingAFeedCardOpensItsDetail() {
        Jobs.login()
        val main = Jobs.open(MainActivity::class.java)
        var title: TextView? = null
        Jobs.waitUntil { title = findText(main.window.decorView, "6.5寸大屏 长续航"); title != null }
        var row: View = title!!
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        row.performClick()
        val next = Jobs.awaitStarted()
        assertEquals(WareDetailActivity::class.java.name, next.component?.className)
        assertEquals("p1", next.getStringExtra("id"))
    }

    @Test
    fun cartCheckoutWithThePickedAddressCreatesTheOrder() {
        Jobs.login("13800000001")
        synchronized(Jobs.server.lock) { Jobs.server.shop.cart.values.removeIf { it["userId"] == "u1001" } }
        app.livebus.LiveDataBus.get().channel("event_remove_shop_car").value = false
        // the user picks an address in the address list (as the add-to-cart sheet has them do)
        SpUtils.put("", "address")
        val addresses = Jobs.open(com.yang.module_main.ui.activity.AddressListActivity::class.java)
        fun a1() = addresses.mAddressAdapter.items.indexOfFirst { it.addressId == "a1" }
        Jobs.waitUntil { Jobs.layout(addresses.window.decorView); a1() >= 0 && addresses.mViewBinding.recyclerView.findViewHolderForAdapterPosition(a1()) != null }
        addresses.mViewBinding.recyclerView.findViewHolderForAdapterPosition(a1())!!.itemView.performClick()
        val vm = MainViewModel(RuntimeEnvironment.getApplication() as com.yang.lib_common.app.BaseApplication)
        vm.addShoppingCar("p2", 1, "白色/标准版", "m21")
        Jobs.waitUntil { vm.mAddShoppingCarStatus.value == true }
        val cart = Jobs.open(ShopCarActivity::class.java)
        Jobs.waitUntil { cart.mShopCarAdapter.itemCount > 0 }
        val cartId = cartOf("u1001").single()["cartId"]
        cart.setAllChecked(true)
        (cart.mViewBinding as ToolbarErrorBinding).submitText.performClick()
        val next = Jobs.awaitStarted()
        assertEquals(com.yang.module_main.ui.activity.OrderDetailActivity::class.java.name, next.component?.className)
        // the order page creates the order with that address; the cart row goes with it
        val page = Robolectric.buildActivity(com.yang.module_main.ui.activity.OrderDetailActivity::class.java, next).setup().get()
        Jobs.waitUntil { page.orderId.isNotEmpty() }
        val order = synchronized(Jobs.server.lock) { Jobs.server.orders.orders.values.single { it["orderId"] == page.orderId } }
        assertEquals("中国杭州市浙江省西湖区文一路 1 号", order["shippingAddress"])
        assertEquals("小杨", order["shippingName"])
        assertEquals("m21", order["productModelId"])
        assertTrue(cartOf("u1001").none { it["cartId"] == cartId })
        assertEquals("中国杭州市浙江省西湖区文一路 1 号", (page.mViewBinding as app.binding.ToolbarDetailBinding).titleText.text.toString())
    }

    @Test
    fun searchByKeywordKeepsHistoryAndAChipSearchesAgain() {
        Jobs.login()
        SpUtils.put("[]", "search_ware_history")
        val search = Jobs.open(com.yang.module_main.ui.activity.SearchWareActivity::class.java)
        val b = search.mViewBinding as app.binding.SearchTabBinding
        val results = search.mFragments[0] as welsaTro.SearchWareFragment
        b.toolbar.etSearch.setText("耳机")
        b.toolbar.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // the result page is made once the search shows its (until then hidden) panel
        Jobs.waitUntil { results.view != null && results.mWareAdapter.snapshot().items.map { (it as com.yang.module_main.data.WareData).id } == listOf("p2") }
        assertEquals("[\"耳机\"]", SpUtils.get("[]", "search_ware_history"))
        // another search, then the first chip searches its keyword again
        b.toolbar.etSearch.setText("T恤")
        b.toolbar.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        Jobs.waitUntil { results.mWareAdapter.snapshot().items.map { (it as com.yang.module_main.data.WareData).id } == listOf("p3") }
        Jobs.pause()
        b.flowLayout.getChildAt(0).performClick()
        Jobs.waitUntil { results.mWareAdapter.snapshot().items.map { (it as com.yang.module_main.data.WareData).id } == listOf("p2") }
        // clear history
        Jobs.pause()
        b.icon.performClick()
        Jobs.waitUntil { true }
        assertEquals("[]", SpUtils.get("[]", "search_ware_history"))
        assertEquals(0, b.flowLayout.childCount)
    }

    @Test
    fun categoriesShowSubTypesOfTheChosenTypeAndOpenTheTypePage() {
        Jobs.login()
        val page = Jobs.open(com.yang.module_main.ui.activity.WareTypeActivity::class.java)
        fun subTypes() = page.mWareImgTypeAdapter.items.map { (it as com.yang.module_main.data.WareTypeData).id }
        Jobs.waitUntil { subTypes() == listOf("t11", "t12") }
        val b = page.mViewBinding as app.binding.DualRecyclerBinding
        Jobs.layout(page.window.decorView)
        b.bottomRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Jobs.waitUntil { subTypes() == listOf("t21", "t22") }
        Jobs.waitUntil { Jobs.layout(page.window.decorView); b.topRecycler.findViewHolderForAdapterPosition(0) != null }
        b.topRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(com.yang.module_main.ui.activity.WareTypeItemActivity::class.java.name, Jobs.awaitStarted().component?.className)
    }

    private fun findText(v: View, text: String): TextView? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun productDetailShowsPriceStockAndBannerAndOpensPreviewCartAndReviews() {
        Jobs.login()
        val detail = Jobs.open(WareDetailActivity::class.java, Intent().putExtra("id", "p1"))
        val binding = detail.mViewBinding as WareDetailBinding
        Jobs.waitUntil { binding.textView2.text.startsWith("库存") }
        assertTrue(binding.salePrice.text.toString(), binding.salePrice.text.startsWith("￥1"))
        // a banner image opens the full-screen preview
        Jobs.layout(detail.window.decorView)
        Jobs.firstOf(binding.banner, android.widget.ImageView::class.java)!!.performClick()
        Jobs.waitUntil { detail.supportFragmentManager.fragments.any { it is app.mediapreview.ImagePreviewDialog } }
        binding.llShopCar.performClick()
        assertEquals(ShopCarActivity::class.java.name, Jobs.awaitStarted().component?.className)
        binding.sllComment.performClick()
        val reviews = Jobs.awaitStarted()
        assertEquals(com.yang.module_main.ui.activity.WareEvaluateDetailActivity::class.java.name, reviews.component?.className)
        assertEquals("p1", reviews.getStringExtra("productId"))
    }

    @Test
    fun chooseSpecificationAndAddToCart() {
        // the address the last user picked (stored as the address list does) goes with their log-out
        val address = """{"addressId":"a1","recipientName":"小杨","phoneNumber":"13800000001","country":"中国","state":"浙江省","city":"杭州市","address":"西湖区文一路 1 号"}"""
        Jobs.login("13800000002")
        SpUtils.put(address, "address")
        app.common.AppUtils2.logout()
        Jobs.login()
        synchronized(Jobs.server.lock) { Jobs.server.shop.cart.values.removeIf { it["userId"] == "u1001" } } // counted below
        val detail = Jobs.open(WareDetailActivity::class.java, Intent().putExtra("id", "p1"))
        val vm = detail.mViewModel as MainViewModel
        Jobs.waitUntil { vm.mProductModelListData.value != null && vm.mWareData.value != null }
        (detail.mViewBinding as WareDetailBinding).stvAddCar.performClick()
        Jobs.waitUntil { detail.chooseWareDialog?.binding != null }
        val dialog = detail.chooseWareDialog!!
        // no address and no selection: the app's own refusals
        dialog.binding!!.actionText.performClick()
        Jobs.waitUntil { true }
        assertEquals("请选择地址", Jobs.lastToast())
        dialog.showAddress(com.google.gson.Gson().fromJson(address, com.yang.module_main.data.UserAddressData::class.java))
        Jobs.pause()
        dialog.binding!!.actionText.performClick()
        Jobs.waitUntil { true }
        assertEquals("请选择颜色或者尺码", Jobs.lastToast())
        layout(dialog.binding!!.root)
        dialog.binding!!.firstList.getChildAt(0).performClick()
        Jobs.waitUntil { true }
        layout(dialog.binding!!.root)
        dialog.binding!!.secondList.getChildAt(0).performClick()
        Jobs.waitUntil { true }
        // the quantity goes up, down and up again within the model's stock
        for (button in listOf(dialog.binding!!.leftText, dialog.binding!!.leftText, dialog.binding!!.rightText, dialog.binding!!.leftText)) if (button.isEnabled) button.performClick()
        assertEquals("3", dialog.binding!!.subtitleText.text.toString())
        Jobs.pause()
        dialog.binding!!.actionText.performClick()
        Jobs.waitUntil { Jobs.lastToast() == "添加购物车成功" }
        assertEquals(1, cartOf("u1001").size)
    }

    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, v.measuredHeight)
    }

    @Test
    fun cartSelectAllShowsCountAndTotalOfTheCheckedItems() {
        Jobs.login("13800000002")
        synchronized(Jobs.server.lock) { Jobs.server.shop.cart.values.removeIf { it["userId"] == "u1002" } } // its one row is counted below
        val vm = MainViewModel(RuntimeEnvironment.getApplication() as com.yang.lib_common.app.BaseApplication)
        vm.addShoppingCar("p1", 2, "黑色/8G+128G", "m11")
        Jobs.waitUntil { vm.mAddShoppingCarStatus.value == true }
        val cart = Jobs.open(ShopCarActivity::class.java)
        Jobs.waitUntil { cart.mShopCarAdapter.itemCount == 1 }
        cart.setAllChecked(true)
        val b = cart.mViewBinding as ToolbarErrorBinding
        assertEquals("共 2 件 合计", b.subtitleText.text.toString())
        assertEquals("￥3998.0", b.footerText.text.toString())
        cart.setAllChecked(false)
        assertEquals("共 0 件 合计", b.subtitleText.text.toString())
    }

    @Test
    fun cartEditModeDeletesTheCheckedItemOnTheServer() {
        Jobs.login("13800000000")
        // this user's cart starts empty, also when surefire runs the test again; an order made by an
        // earlier test left "event_remove_shop_car" set, which would reload the cart page mid-test
        synchronized(Jobs.server.lock) { Jobs.server.shop.cart.values.removeIf { it["userId"] == "u1000" } }
        app.livebus.LiveDataBus.get().channel("event_remove_shop_car").value = false
        val vm = MainViewModel(RuntimeEnvironment.getApplication() as com.yang.lib_common.app.BaseApplication)
        vm.addShoppingCar("p1", 1, "黑色/8G+128G", "m11")
        Jobs.waitUntil { cartOf("u1000").size == 1 }
        vm.addShoppingCar("p2", 1, "白色/标准版", "m21")
        Jobs.waitUntil { cartOf("u1000").size == 2 }
        val cart = Jobs.open(ShopCarActivity::class.java)
        val b = cart.mViewBinding as ToolbarErrorBinding
        Jobs.waitUntil { cart.mShopCarAdapter.itemCount == 2 }
        assertEquals("多选", b.toolBar.mBinding.bioText.text)
        b.toolBar.mBinding.bioText.performClick()
        Jobs.waitUntil { b.footerLayout.visibility == View.VISIBLE }
        Jobs.layout(cart.window.decorView)
        b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val gone = (cart.mShopCarAdapter.items[0] as com.yang.module_main.data.ShopCarData).cartId
        Jobs.pause()
        b.cancelText.performClick()
        Jobs.waitUntil { cart.supportFragmentManager.fragments.any { it is app.mediapreview.ChatDialogFragment && it.binding != null } }
        (cart.supportFragmentManager.fragments.first { it is app.mediapreview.ChatDialogFragment } as app.mediapreview.ChatDialogFragment).binding!!.secondaryButton.performClick()
        Jobs.waitUntil { cart.mShopCarAdapter.itemCount == 1 }
        assertTrue(cartOf("u1000").none { it["cartId"] == gone })
        assertEquals(1, cartOf("u1000").size)
    }

    @Test
    fun addProductIconOnTheShopTabShowsForAdminsOnlyAndOpensThePublishPage() {
        fun icon(): View {
            val main = Jobs.open(MainActivity::class.java)
            val shop = main.mFragments[0] as welsaTro.ShopFragment
            Jobs.waitUntil { shop.isResumed }
            return (shop.mViewBinding as app.binding.TabPagerBinding3).firstIcon
        }
        Jobs.login("13800000000")
        val adminIcon = icon()
        assertEquals(View.VISIBLE, adminIcon.visibility)
        adminIcon.performClick()
        assertEquals(com.yang.module_main.ui.activity.AddWareActivity::class.java.name, Jobs.awaitStarted().component?.className)
        Jobs.login("13800000001")
        assertEquals(View.GONE, icon().visibility)
    }

    /** Nothing in the app opens WareGroupBuyActivity; it is opened here by its route. */
    @Test
    fun groupBuyPageOpensByItsRouteAndShowsItsImageGrid() {
        Jobs.login()
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/activity/WareGroupBuyActivity").navigation()
        val page = Robolectric.buildActivity(com.yang.module_main.ui.activity.WareGroupBuyActivity::class.java, Jobs.awaitStarted()).setup().get()
        val list = (page.mViewBinding as app.binding.ListBinding).recyclerView
        assertEquals(9, list.adapter!!.itemCount)
        Jobs.layout(page.window.decorView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(WareDetailActivity::class.java.name, Jobs.awaitStarted().component?.className)
    }
}
