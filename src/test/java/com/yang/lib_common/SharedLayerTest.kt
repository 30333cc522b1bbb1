package com.yang.lib_common

import android.os.Looper
import app.common.AppUtils2
import app.common.SpUtils
import app.livebus.LiveDataBus
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.google.gson.Gson
import com.yang.lib_common.data.UserInfoData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.handler.`IHttpException$HttpErrorException` as HttpErrorException
import com.yang.lib_common.http.MResult
import com.yang.lib_common.interceptor.LoginInterceptor
import com.yang.lib_common.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The shared layer the screens stand on: key-value store, user cache, login guard, request envelope. */
@RunWith(RobolectricTestRunner::class)
class SharedLayerTest {
    private val user = Gson().fromJson("""{"userId":"u1001","userName":"小杨","phone":"13800000001","token":"t1"}""", UserInfoData::class.java)

    @Test
    fun storeKeepsEachTypeAndFallsBackToTheDefault() {
        SpUtils.put("手机", "search_ware_history")
        SpUtils.put(3, "theme_type")
        SpUtils.put(true, "has_show_agree_agreement")
        assertEquals("手机", SpUtils.get("", "search_ware_history"))
        assertEquals(3, SpUtils.get<Int>(0, "theme_type"))
        assertTrue(SpUtils.get(false, "has_show_agree_agreement"))
        assertEquals(7L, SpUtils.get(7L, "never_stored"))
        assertEquals(0, SpUtils.get<Int>(0, "search_ware_history"))
    }

    @Test
    fun aBusChannelGivesAnObserverOnlyLaterValuesUntilItIsRemoved() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val channel = LiveDataBus.get().channel("shared_layer_test")
        channel.value = "before"
        val seen = ArrayList<Any?>()
        val observer = Observer<Any?> { seen.add(it) }
        channel.observe(owner, observer)
        channel.value = "after"
        channel.removeObserver(observer)
        channel.value = "removed"
        assertEquals(listOf<Any?>("after"), seen)
    }

    @Test
    fun loginStateFollowsTheUserCache() {
        UserInfoHold.saveUserInfo(user)
        assertTrue(AppUtils2.isLoggedIn())
        assertEquals("u1001", UserInfoHold.userId)
        AppUtils2.logout()
        assertFalse(AppUtils2.isLoggedIn())
    }

    @Test
    fun loginGuardLetsFreeRoutesPassAndStopsTheOthersUntilLogin() {
        val guard = LoginInterceptor().apply { init(RuntimeEnvironment.getApplication()) }
        val passed = ArrayList<String>()
        var stopped = 0
        val callback = object : InterceptorCallback {
            override fun onContinue(postcard: Postcard) { passed.add(postcard.path) }
            override fun onInterrupt(exception: Throwable?) { stopped++ }
        }
        UserInfoHold.saveUserInfo(null)
        guard.process(Postcard("/module_main/activity/WareDetailActivity", "module_main"), callback)
        guard.process(Postcard("/module_main/activity/ShopCarActivity", "module_main"), callback)
        assertEquals(listOf("/module_main/activity/WareDetailActivity"), passed)
        assertEquals(1, stopped)
        UserInfoHold.saveUserInfo(user)
        guard.process(Postcard("/module_main/activity/ShopCarActivity", "module_main"), callback)
        assertEquals("/module_main/activity/ShopCarActivity", passed.last())
        assertEquals(1, stopped)
    }

    @Test
    fun failedEnvelopeWithCode401ShowsTheServerMessageAndLogsOut() {
        UserInfoHold.saveUserInfo(user)
        val viewModel = BaseViewModel(RuntimeEnvironment.getApplication())
        var error: Throwable? = null
        val shown = ArrayList<Any?>()
        viewModel.uC.callback1.observeForever { shown.add(it) }
        viewModel.launch<Any>(
            onRequest = { MResult("", "401", "登录已过期，请重新登录", false) },
            onError = { error = it },
            loadingDialog = false,
        )
        for (i in 0 until 100) {
            if (error != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals("401", (error as HttpErrorException).errorCode)
        assertTrue(shown.contains("登录已过期，请重新登录"))
        assertFalse(AppUtils2.isLoggedIn())
    }
}
