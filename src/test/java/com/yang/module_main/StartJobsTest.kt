package com.yang.module_main

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.yang.lib_common.app.BaseApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import app.common.AppUtils2
import app.common.SpUtils
import app.dynamic.PopupDialog
import com.yang.lib_common.StandInBackend
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.ui.activity.LoginActivity
import com.yang.module_main.ui.activity.MainActivity
import com.yang.module_main.ui.activity.SplashActivity
import com.yang.module_main.ui.activity.ScanActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app's start: splash -> home with three tabs, the privacy dialog, login both ways and its refusals. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * Touching the server here starts the backend once, before any test of this class.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInBackend.server }
    }

    /**
     * Each test starts logged out, so the login checks begin with no cached user.
     */
    @Before
    fun loggedOut() = AppUtils2.logout()

    /**
     * Up to 1500 rounds: at least 37.5 s of wall time and 75 s of looper time before failing with
     * [what].
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(1500) {
            if (cond()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /**
     * idle() runs the work posted during start so the screen is ready for input.
     */
    private fun openLogin(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun coldStartGoesFromSplashToHomeWithThreeTabsAndThePrivacyDialogOnce() {
        SpUtils.put(false, "has_show_agree_agreement") // a fresh install: the store file is shared by the tests of this run
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The splash's next screen is the home page.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, home.mViewBinding.tabLayout.tabCount)
        assertEquals(listOf("首页", "消息", "我的"), (0 until 3).map { home.mViewBinding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.titleText)!!.text.toString() })
        assertTrue(home.supportFragmentManager.fragments.any { it is PopupDialog })
        // Showing the dialog sets the flag, which is why the second home screen below shows none.
        assertTrue(SpUtils.get(false, "has_show_agree_agreement"))
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(again.supportFragmentManager.fragments.any { it is PopupDialog })
    }

    @Test
    fun logInByPhoneAndPasswordSendsTheMd5AndClosesTheScreen() {
        val login = openLogin()
        // Left unchecked, the click shows the agreement dialog instead of logging in, as the
        // refusal test checks.
        login.mViewBinding.agreeCheck.isChecked = true
        login.mViewBinding.phoneInput.setText("13800000001")
        login.mViewBinding.nameInput.setText("123456")
        login.mViewBinding.actionText.performClick()
        waitFor("login") { UserInfoHold.userId != null }
        assertEquals("u1001", UserInfoHold.userId)
        assertTrue(AppUtils2.isLoggedIn())
        // Closing may come after the user cache is set, so it is waited for on its own.
        waitFor("screen closes") { login.isFinishing }
    }

    @Test
    fun logInByPhoneAndSmsCodeAfterSwitchingTheLoginType() {
        val login = openLogin()
        // labelText switches to the SMS-code login, type 1.
        login.mViewBinding.labelText.performClick()
        assertEquals(1, login.mViewModel.loginType)
        login.mViewBinding.phoneInput.setText("13800000002")
        login.mViewBinding.submitText.performClick()
        waitFor("code sent") { StandInBackend.server.lastCode("13800000002") != null }
        // The code is taken from the server's record of what it sent to this phone.
        login.mViewBinding.codeInput.setText(StandInBackend.server.lastCode("13800000002"))
        login.mViewBinding.agreeCheck.isChecked = true
        login.mViewBinding.actionText.performClick()
        waitFor("login") { UserInfoHold.userId != null }
        assertEquals("u1002", UserInfoHold.userId)
        waitFor("screen closes") { login.isFinishing }
    }

    @Test
    fun loginRefusesUncheckedAgreementEmptyOrBadPhoneAndWrongPassword() {
        val login = openLogin()
        login.mViewBinding.phoneInput.setText("13800000001")
        login.mViewBinding.nameInput.setText("123456")
        login.mViewBinding.actionText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without the agreement the click shows the dialog and logs no one in.
        assertTrue(login.supportFragmentManager.fragments.any { it is PopupDialog })
        assertNull(UserInfoHold.userId)

        login.mViewBinding.agreeCheck.isChecked = true
        // Both an empty and a seven-digit number get the same refusal.
        for (phone in listOf("", "1380000")) {
            ShadowToast.reset()
            Thread.sleep(1100) // the app takes one click per second
            login.mViewBinding.phoneInput.setText(phone)
            login.mViewBinding.actionText.performClick()
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        }
        val shown = ArrayList<Any?>()
        // The refusal may come through uC.callback1 or as a toast; either one passes.
        login.mViewModel.uC.callback1.observeForever { shown.add(it) }
        Thread.sleep(1100)
        login.mViewBinding.phoneInput.setText("13800000001")
        login.mViewBinding.nameInput.setText("654321")
        login.mViewBinding.actionText.performClick()
        waitFor("server refusal") { "手机号或密码错误" in shown || ShadowToast.getTextOfLatestToast() == "手机号或密码错误" }
        assertNull(UserInfoHold.userId)
        assertFalse(login.isFinishing)
    }

    @Test
    fun homeShowsTheUpdateDialogWhenTheServerHasANewerVersion() {
        // A version above the seed's 1.0.0_1 makes the home screen offer the update.
        StandInBackend.server.users.publishVersion("1.0.1_2", "修复已知问题")
        try {
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor("update dialog") { home.updateVersionDialog != null }
            assertEquals("1.0.1_2", home.updateVersionDialog!!.versionData!!.version)
            assertTrue(home.updateVersionDialog!!.isAdded)
        } finally {
            StandInBackend.server.users.publishVersion("1.0.0_1", "首个版本") // the seed's: the home screens of the other tests show no update
        }
    }

    @Test
    fun homeBadgesTheMessagesTabWithTheServerUnreadCount() {
        val vm = com.yang.module_main.viewmodel.MainViewModel(RuntimeEnvironment.getApplication() as BaseApplication)
        vm.phoneText = "13800000001"
        vm.passwordText = EncryptUtils.encryptMD5ToString("123456")
        vm.login()
        waitFor("login") { UserInfoHold.userId == "u1001" }
        StandInBackend.server.sendNotice("u1001", "新品上架") // an unread message of its own: other tests read the seed's
        // Asked of the server by the endpoint the app uses, so the badge is compared with the
        // server's own count.
        val expected = OkHttpClient().newCall(Request.Builder().url(StandInBackend.server.baseUrl + "api/chat/queryAllMessageCount?userId=u1001")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
            .let { JSONObject(it).getInt("data") }
        // At least the notice sent above is unread.
        assertTrue(expected > 0)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 1 is the messages tab.
        val badge = { home.mViewBinding.tabLayout.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tvCount)!! }
        waitFor("badge") { badge().visibility == View.VISIBLE }
        assertEquals(expected.toString(), badge().text.toString())
    }

    @Test
    fun scanScreenOpensForTheScanOptionsAndHandsTheDecodedCodeBack() {
        val options = ScanOptions().setCaptureActivity(ScanActivity::class.java)
            .setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES).setPrompt("请扫描物流单号").setBeepEnabled(false)
        // ScanContract builds the intent from the options, so the capture activity set there must
        // be what it starts.
        val intent = ScanContract().createIntent(RuntimeEnvironment.getApplication(), options)
        assertEquals(ScanActivity::class.java.name, intent.component!!.className)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请扫描物流单号", scan.mViewBinding.scannerView.statusView.text.toString())
        // No camera here: the decoder's callback gets the result a camera frame would give.
        val callback = CaptureManager::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scan.capture) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result("SF1234567890", null, null, BarcodeFormat.CODE_128), null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scan.isFinishing)
        // parseResult reads back the result the screen set before finishing.
        val answer = ScanContract().parseResult(shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        assertEquals("SF1234567890", answer.contents)
        assertEquals("CODE_128", answer.formatName)
    }
}
