package com.yang.module_mine

import com.yang.lib_common.routerOnThisTestsApp
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import com.blankj.utilcode.util.EncryptUtils
import com.yang.lib_common.StandInBackend
import com.yang.lib_common.app.BaseApplication
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.ui.activity.MainActivity
import com.yang.module_main.viewmodel.MainViewModel
import com.yang.module_mine.ui.activity.ChangePasswordActivity
import com.yang.module_mine.ui.activity.ChangePhoneActivity
import com.yang.module_mine.ui.activity.FriendActivity
import com.yang.module_mine.ui.activity.OpenYoungActivity
import com.yang.module_mine.ui.activity.SettingActivity
import com.yang.module_mine.ui.activity.SuggestionActivity
import com.yang.module_mine.ui.activity.AboutActivity
import com.yang.module_mine.ui.activity.UserInfoActivity
import com.yang.module_mine.ui.activity.WebActivity
import com.yang.module_main.ui.activity.OrderListActivity
import com.yang.module_message.ui.activity.ChatActivity
import app.ui.binding.ButtonBarBinding
import app.ui.dialog.PromptDialog
import binding2.AvatarFormBinding
import binding2.LabelRowBinding
import lorveBex.MineDynamicFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import lorveBex.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import androidx.appcompat.app.AppCompatDelegate
import app.common.SpUtils
import app.binding.ButtonPairBinding
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** The mine tab and the screens it opens, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInBackend.server }
    }

    private val server get() = StandInBackend.server

    @Before
    fun loggedOut() {
        AppUtils2.logout()
        routerOnThisTestsApp()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(1500) {
            if (cond()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /** Logs in by phone + SMS code through the login screen's view model. */
    private fun logIn(phone: String) {
        val vm = MainViewModel(RuntimeEnvironment.getApplication() as BaseApplication)
        vm.sendVerificationCode(phone)
        waitFor("code") { server.lastCode(phone) != null }
        vm.loginType = 1
        vm.phoneText = phone
        vm.verificationText = server.lastCode(phone)!!
        vm.login()
        waitFor("login") { UserInfoHold.userInfo?.phone == phone }
    }

    private fun mineTab(): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, MineFragment> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().mViewBinding.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        return controller to controller.get().mFragments[2] as MineFragment
    }

    @Test
    fun mineTabSwitchesFromTheLoggedOutPanelToMyCountsAfterLogin() {
        val (home, mine) = mineTab()
        assertEquals(View.VISIBLE, mine.mViewBinding.middleCard.visibility)
        assertEquals(View.GONE, mine.mViewBinding.topCard.visibility)
        logIn("13800000000")
        waitFor("logged-in panel") { mine.mViewBinding.topCard.visibility == View.VISIBLE }
        home.pause().resume()
        waitFor("user info") { mine.mViewBinding.nameText.text == "官方客服" }
        assertEquals(View.GONE, mine.mViewBinding.middleCard.visibility)
        assertEquals(AppUtils2.maskPhone("13800000000"), mine.mViewBinding.idText.text.toString())
        assertFalse(mine.mViewBinding.idText.text.contains("13800000000"))
        assertEquals("0", mine.mViewBinding.levelText.text.toString())
        assertEquals("1", mine.mViewBinding.dateText.text.toString())
    }

    @Test
    fun friendsListsFollowedAndFansAndUnfollowOrRemoveAFanEmptiesThem() {
        synchronized(server.lock) { server.users.follows.addAll(listOf("u1002" to "u1001", "u1001" to "u1002")) } // as the seed has them
        logIn("13800000002")
        for (type in 0..1) {
            val friends = Robolectric.buildActivity(FriendActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), FriendActivity::class.java).putExtra("type", type))
                .setup().get()
            waitFor("list $type") { friends.mFriendAdapter.items.size == 1 }
            assertEquals("u1001", friends.mFriendAdapter.items[0].friendId)
            assertEquals(if (type == 0) "已关注(1)" else "已圈粉(1)", friends.mViewBinding.toolBar.mBinding.nameText!!.text.toString())
            friends.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<TextView>(R.id.btn_action)!!.performClick()
            waitFor("row gone $type") { friends.mFriendAdapter.items.isEmpty() }
        }
        assertFalse(server.users.follows.contains("u1002" to "u1001"))
        assertFalse(server.users.follows.contains("u1001" to "u1002"))
    }

    @Test
    fun dailySignInShowsSignedAndTheRewardDialogAndTheServerRefusesASecondOne() {
        synchronized(server.lock) { server.users.users["u1003"]!!["_signDay"] = -1L } // not signed in today
        logIn("13800000003")
        val held = UserInfoHold.userInfo
        val (_, mine) = mineTab()
        waitFor("user info") { UserInfoHold.userInfo !== held }
        assertEquals("签到", mine.mViewBinding.statusText.text.toString())
        mine.mViewBinding.footerRow.performClick()
        waitFor("signed") { mine.mViewBinding.statusText.text == "已签到" }
        assertTrue(mine.childFragmentManager.fragments.any { it is ChatDialogFragment })
        val shown = ArrayList<Any?>()
        mine.mViewModel.uC.callback1.observeForever { shown.add(it) }
        mine.mViewModel.sign()
        waitFor("refusal") { "今天已经签到过了" in shown || ShadowToast.getTextOfLatestToast() == "今天已经签到过了" }
    }

    @Test
    fun changePasswordBySmsCodeStoresTheMd5AndLogsOutAndAnEmptyCodeIsRefused() {
        logIn("13800000008")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        assertEquals("手机号：" + AppUtils2.maskPhone("13800000008"), screen.mViewBinding.firstLabel.text.toString())
        screen.mViewBinding.firstEdit.setText("abc123")
        screen.mViewBinding.button.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        assertTrue(AppUtils2.isLoggedIn())

        screen.mViewBinding.secondLabel.performClick()
        waitFor("code") { server.lastCode("13800000008") != null }
        screen.mViewBinding.secondEdit.setText(server.lastCode("13800000008"))
        screen.mViewBinding.button.performClick()
        waitFor("logged out") { !AppUtils2.isLoggedIn() }
        val user = server.users.users.values.first { it["phone"] == "13800000008" }
        assertEquals(EncryptUtils.encryptMD5ToString("abc123"), user["password"])
    }

    @Test
    fun feedbackPrefilledIsCountedSentWithAPictureAndClosesAndEmptyTextIsNotSent() {
        logIn("13800000001")
        val screen = Robolectric.buildActivity(SuggestionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SuggestionActivity::class.java).putExtra("data", "屏幕太暗")).setup().get()
        assertEquals("4/150", screen.mViewBinding.countText.text.toString())
        val before = server.users.feedback.size
        screen.mViewBinding.input.setText("")
        assertFalse(screen.mViewBinding.submit.isEnabled)
        screen.mViewBinding.submit.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(before, server.users.feedback.size)
        Thread.sleep(1100) // the app takes one click per second
        screen.mViewBinding.input.setText("屏幕太暗了")
        assertEquals("5/150", screen.mViewBinding.countText.text.toString())
        // a picture: the grid's add-picture prompt asks for the permissions (granted), the picker's result comes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AppUtils2.getRequiredPermissions(false))
        screen.mViewBinding.pictureUpload.measure(1080, 1920); screen.mViewBinding.pictureUpload.layout(0, 0, 1080, 1920)
        screen.mViewBinding.pictureUpload.findViewById<View>(R.id.adadad_addPicture)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ((screen.supportFragmentManager.findFragmentByTag("addImage") as ChatDialogFragment).binding as ButtonBarBinding).secondaryButton.performClick()
        var picker: Intent? = null // the picker's start (earlier starts in this run are passed over)
        waitFor("picker") { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.requestCode == 20000 }?.let { picker = it.intent }; picker != null }
        val file = java.io.File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        shadowOf(screen).receiveResult(picker!!, android.app.Activity.RESULT_OK,
            Intent().putExtra("data", AppUtils2.gson.toJson(listOf(com.yang.lib_common.data.LocalImageData(file.path, 1)))))
        screen.mViewBinding.submit.performClick()
        waitFor("closed") { screen.isFinishing }
        assertEquals(before + 1, server.users.feedback.size)
        assertEquals("屏幕太暗了", server.users.feedback.last()["content"])
        assertTrue(server.users.feedback.last()["fileUrl"].toString(), (server.users.feedback.last()["fileUrl"] as String).startsWith(server.baseUrl))
        assertEquals("u1001", server.users.feedback.last()["userId"])
    }

    @Test
    fun changePhoneBySmsCodeToTheNewNumberLogsOutAndABadNumberIsRefused() {
        // the new number is free (an earlier run of this test took it)
        synchronized(server.lock) { server.users.users.values.filter { it["phone"] == "13900000007" }.forEach { it["isDeleted"] = true } }
        logIn("13800000007")
        val screen = Robolectric.buildActivity(ChangePhoneActivity::class.java).setup().get()
        screen.mViewBinding.firstEdit.setText("139")
        screen.mViewBinding.button.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        screen.mViewBinding.firstEdit.setText("13900000007")
        screen.mViewBinding.secondLabel.performClick()
        waitFor("code") { server.lastCode("13900000007") != null }
        screen.mViewBinding.secondEdit.setText(server.lastCode("13900000007"))
        screen.mViewBinding.button.performClick()
        waitFor("logged out") { !AppUtils2.isLoggedIn() }
        assertTrue(server.users.users.values.any { it["phone"] == "13900000007" })
        assertFalse(server.users.users.values.any { it["phone"] == "13800000007" })
    }

    @Test
    fun youngModeTurnsOnWithAnMd5PasswordAndABlankOneIsRefused() {
        synchronized(server.lock) { server.users.users.values.filter { it["phone"] == "13800000006" }.forEach { it["openYoung"] = false } }
        logIn("13800000006")
        val screen = Robolectric.buildActivity(OpenYoungActivity::class.java).setup().get()
        assertEquals("开启未成年模式", screen.mViewBinding.button.text.toString())
        screen.mViewBinding.button.performClick()
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        Thread.sleep(1100) // the app takes one click per second
        screen.mViewBinding.input.setText("1234")
        screen.mViewBinding.button.performClick()
        waitFor("closed") { screen.isFinishing }
        assertTrue(UserInfoHold.userInfo!!.openYoung)
        val user = server.users.users.values.first { it["phone"] == "13800000006" }
        assertEquals(true, user["openYoung"])
        assertEquals(EncryptUtils.encryptMD5ToString("1234"), user["youngPassword"])
    }

    @Test
    fun settingsLogOutForgetsTheUserAndRestartsHomeWithoutTheLoginScreen() {
        logIn("13800000001")
        // home while logged in: the message tab puts the unread count on the bus
        Robolectric.buildActivity(MainActivity::class.java).setup().get().mViewBinding.viewPager.currentItem = 1
        waitFor("unread count") { app.livebus.LiveDataBus.get().channel("refresh_message").value != null }
        drain()
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("退出登录", screen.mViewBinding.saveButton.text.toString())
        screen.mViewBinding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppUtils2.isLoggedIn())
        assertTrue(screen.isFinishing)
        // the restarted home gets no count from before: nothing asks the server for a logged-out
        // user, so the login screen does not open by itself
        val home = started()
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.peekNextStartedActivity() != null) assertFalse(app.nextStartedActivity.component!!.className.endsWith("LoginActivity"))
    }

    private fun started(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("a screen started") { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    private fun drain() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.peekNextStartedActivity() != null) app.nextStartedActivity
    }

    @Test
    fun myProfileShowsMyNameBioAndPostsAndTheEditorSavesANewBio() {
        logIn("13800000003")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertTrue(profile.isSelf)
        waitFor("profile") { profile.mViewBinding.primaryText.text.toString() == "阿月" }
        val posts = profile.supportFragmentManager.fragments.first { it is MineDynamicFragment } as MineDynamicFragment
        waitFor("my posts") { posts.dynamicAdapter.itemCount == 1 }
        assertEquals("u1003", posts.userId)
        profile.mViewBinding.actionText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = profile.editDialog!!.binding as AvatarFormBinding
        form.nicknameInput.setText("阿月")
        form.introInput.setText("喜欢看晚霞")
        form.saveButton.performClick()
        waitFor("new bio") { profile.mViewBinding.secondaryText.text.toString() == "喜欢看晚霞" }
        assertEquals("喜欢看晚霞", server.users.users["u1003"]!!["desc"])
        // a blank name is refused, and the refused edit changes nothing on the server
        Thread.sleep(1100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        profile.mViewBinding.actionText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (profile.editDialog!!.binding as AvatarFormBinding).run { nicknameInput.setText(""); introInput.setText("不该保存"); saveButton.performClick() }
        waitFor("refusal") { profile.mViewModel.uC.callback1.value == "昵称不能为空" }
        assertEquals("阿月", server.users.users["u1003"]!!["userName"])
        assertEquals("喜欢看晚霞", server.users.users["u1003"]!!["desc"])
    }

    @Test
    fun theEditorOpensWithMyNameAndBioAndANameOnlyEditKeepsTheBio() {
        logIn("13800000001")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        waitFor("profile") { profile.mViewBinding.primaryText.text.toString() == "小杨" }
        val user = server.users.users["u1001"]!!
        try {
            profile.mViewBinding.actionText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val form = profile.editDialog!!.binding as AvatarFormBinding
            assertEquals("小杨", form.nicknameInput.text.toString())
            assertEquals("喜欢拍照和数码", form.introInput.text.toString())
            form.nicknameInput.setText("小杨杨")
            form.saveButton.performClick()
            waitFor("new name") { profile.mViewBinding.primaryText.text.toString() == "小杨杨" }
            assertEquals("小杨杨", user["userName"])
            assertEquals("喜欢拍照和数码", user["desc"])
            assertEquals("喜欢拍照和数码", profile.mViewBinding.secondaryText.text.toString())
        } finally {
            synchronized(server.lock) { user["userName"] = "小杨"; user["desc"] = "喜欢拍照和数码" }
        }
    }

    @Test
    fun anotherUsersProfileShowsThemAndSendMessageOpensTheChat() {
        logIn("13800000001")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserInfoActivity::class.java).putExtra("userId", "u1002")).setup().get()
        assertFalse(profile.isSelf)
        waitFor("profile") { profile.mViewBinding.primaryText.text.toString() == "小林" }
        assertEquals("周末爱逛街", profile.mViewBinding.secondaryText.text.toString())
        drain()
        profile.mViewBinding.tagText.performClick()
        val chat = started()
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("u1002", chat.getStringExtra("receiveUserId"))
        assertEquals("小林", chat.getStringExtra("receiveName"))
        assertEquals(null, profile.editDialog)
    }

    @Test
    fun longPressOnMyPostDeletesItAfterConfirmAndTheListRefreshes() {
        logIn("13800000001")
        server.posts.posts["d_mine"] = server.posts.posts["d2"]!!.toMutableMap().apply { this["id"] = "d_mine"; this["content"] = "要删掉的动态" }
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val posts = profile.supportFragmentManager.fragments.first { it is MineDynamicFragment } as MineDynamicFragment
        val mine = { posts.dynamicAdapter.snapshot().map { (it as com.yang.lib_common.data.DynamicData).id } }
        waitFor("my posts") { "d_mine" in mine() && "d2" in mine() }
        val row = posts.dynamicAdapter.snapshot().indexOfFirst { (it as com.yang.lib_common.data.DynamicData).id == "d_mine" }
        posts.mViewBinding.recyclerView.measure(1080, 1920); posts.mViewBinding.recyclerView.layout(0, 0, 1080, 1920)
        posts.mViewBinding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = profile.supportFragmentManager.fragments.first { it is PromptDialog } as PromptDialog
        (menu.binding as LabelRowBinding).rightBox.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = posts.childFragmentManager.fragments.first { it is ChatDialogFragment } as ChatDialogFragment
        val buttons = confirm.binding as ButtonBarBinding
        assertEquals("确定删除", buttons.secondaryButton.text.toString())
        buttons.secondaryButton.performClick()
        waitFor("list refreshed") { "d_mine" !in mine() && "d2" in mine() }
        assertEquals(1, server.posts.posts["d_mine"]!!["status"])
    }

    @Test
    fun tapOnMyPostOpensItsDetailOrVideoPagerAndLikeFromMyListReachesTheServer() {
        logIn("13800000001")
        val copy = { id: String, video: String -> server.posts.posts["d2"]!!.toMutableMap().apply { this["id"] = id; this["videoUrl"] = video } }
        server.posts.posts["d_tap"] = copy("d_tap", ""); server.posts.posts["v_tap"] = copy("v_tap", server.baseUrl + "videos/v_tap.mp4")
        try {
            val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
            val posts = profile.supportFragmentManager.fragments.first { it is MineDynamicFragment } as MineDynamicFragment
            val at = { id: String -> posts.dynamicAdapter.snapshot().indexOfFirst { (it as com.yang.lib_common.data.DynamicData).id == id } }
            waitFor("my posts") { at("d_tap") >= 0 && at("v_tap") >= 0 }
            val list = posts.mViewBinding.recyclerView
            val row = { id: String -> list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(at(id))!!.itemView }
            drain()
            row("d_tap").performClick()
            started().let { assertTrue(it.component!!.className.endsWith("DynamicDetailActivity")); assertEquals("d_tap", it.getStringExtra("id")) }
            row("v_tap").performClick()
            started().let { assertTrue(it.component!!.className.endsWith("VideoDetailBActivity")); assertEquals("v_tap", it.getStringExtra("id")) }
            row("d_tap").findViewById<View>(R.id.lavLike)!!.performClick()
            waitFor("liked on the server") { server.posts.likes.contains("u1001" to "d_tap") }
            waitFor("loading closed") { posts.childFragmentManager.fragments.none { it is app.dynamic.LoadingDialog } }
        } finally {
            server.posts.posts.remove("d_tap"); server.posts.posts.remove("v_tap"); server.posts.likes.remove("u1001" to "d_tap")
        }
    }

    @Test
    fun orderShortcutsOpenTheOrderListAtEachIndexAndTheGridOpensItsScreens() {
        logIn("13800000002")
        val (_, mine) = mineTab()
        drain()
        val rows = with(mine.mViewBinding) { listOf(shareButton, secondRow, firstRow, bottomCard, fourthRow, thirdRow) }
        rows.forEachIndexed { index, row ->
            row.performClick()
            val next = started()
            assertEquals(OrderListActivity::class.java.name, next.component!!.className)
            assertEquals(index, next.getIntExtra("index", -1))
            val orders = Robolectric.buildActivity(OrderListActivity::class.java, next).setup().get()
            assertEquals(index, orders.mViewBinding.viewPager.currentItem)
        }
        val grid = mine.mViewBinding.listView
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        val routes = listOf(SuggestionActivity::class.java, AboutActivity::class.java, SettingActivity::class.java)
        routes.forEachIndexed { i, screen ->
            grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            assertEquals(screen.name, started().component!!.className)
        }
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreementPageFromTheStandInServer() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(listOf("功能介绍", "服务协议", "隐私政策", "当前版本"),
            with(about.mViewBinding) { listOf(itemFirst, itemSecond, itemThird, itemFourth) }.map { it.mBinding.titleText.text.toString() })
        assertEquals(about.packageManager.getPackageInfo(about.packageName, 0).versionName, about.mViewBinding.itemFourth.mBinding.subtitleText.text.toString())
        drain()
        about.mViewBinding.itemSecond.performClick()
        val next = started()
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        val url = next.getStringExtra("url")!!
        assertTrue(url, url.startsWith(server.baseUrl))
        val web = Robolectric.buildActivity(WebActivity::class.java, next).setup().get()
        assertEquals("服务协议", web.mViewBinding.toolBar.mBinding.nameText!!.text.toString())
        assertEquals(url, shadowOf(web.mViewBinding.webView).lastLoadedUrl)
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(200, it.code)
            assertTrue(it.header("Content-Type")!!.startsWith("text/html"))
        }
    }

    @Test
    fun settingsShowTheCacheSizeAndClearIt() {
        val ctx = RuntimeEnvironment.getApplication()
        java.io.File(ctx.externalCacheDir, "img.cache").writeBytes(ByteArray(2048))
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("2.00KB", screen.mViewBinding.itemFirst.mBinding.subtitleText.text.toString())
        screen.mViewBinding.itemFirst.performClick()
        waitFor("cleared") { screen.mViewBinding.itemFirst.mBinding.subtitleText.text.toString() == "0B" }
        assertFalse(java.io.File(ctx.externalCacheDir, "img.cache").exists())
    }

    @Test
    fun myAvatarAndBackgroundArePickedUploadedAndSavedOnTheServerAndInTheHeldUser() {
        logIn("13800000002")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AppUtils2.getRequiredPermissions(false))
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        waitFor("profile") { profile.mViewBinding.primaryText.text.toString() == "小林" }
        profile.mViewBinding.actionText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = profile.editDialog!!.binding as AvatarFormBinding
        val shadow = shadowOf(profile)
        for ((slot, key) in listOf(form.avatarImage to "avatar", form.badgeImage to "infoBg")) {
            while (shadow.peekNextStartedActivityForResult() != null) shadow.nextStartedActivityForResult
            slot.performClick()
            waitFor("picker for $key") { shadow.peekNextStartedActivityForResult() != null }
            val picker = shadow.nextStartedActivityForResult
            assertEquals(20000, picker.requestCode)
            val file = java.io.File.createTempFile(key, ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
            shadow.receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                Intent().putExtra("data", AppUtils2.gson.toJson(listOf(com.yang.lib_common.data.LocalImageData(file.path, 1)))))
            waitFor("$key saved") { (server.users.users["u1002"]!![key] as String?)?.contains("/files/user_") == true }
        }
        val user = server.users.users["u1002"]!!
        waitFor("held user") { UserInfoHold.userInfo?.infoBg == user["infoBg"] }
        waitFor("background band") { profile.mViewBinding.scrollView.imageUrl == common.ImageUrlHelper.resolve(user["infoBg"] as String) }
        assertEquals(user["avatar"], UserInfoHold.userInfo!!.avatar)
        assertTrue(user["avatar"] != user["infoBg"])
    }

    @Test
    fun themeChoiceIsStoredUnderThemeTypeAndApplied() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val list = screen.get().mViewBinding.listView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        try {
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, SpUtils.get<Int>(0, "theme_type"))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, screen.get().delegate.localNightMode)
            assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
                screen.get().resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK)
        } finally {
            SpUtils.put(0, "theme_type")
        }
    }

    @Test
    fun deleteAccountAfterTheConfirmDialogRemovesTheUserOnTheServerAndLogsOut() {
        logIn("13800000005")
        val userId = UserInfoHold.userId!!
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("注销账户", screen.mViewBinding.itemFifth.mBinding.titleText.text.toString())
        screen.mViewBinding.itemFifth.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val buttons = screen.dialog!!.binding as ButtonBarBinding
        assertEquals("确定注销", buttons.secondaryButton.text.toString())
        buttons.secondaryButton.performClick()
        waitFor("logged out") { !AppUtils2.isLoggedIn() }
        assertEquals(true, server.users.users[userId]!!["isDeleted"])
    }

    /** Sets the default time zone so that the local clock reads [hour] now. */
    private fun localHour(hour: Int) {
        var off = ((hour - ZonedDateTime.now(ZoneOffset.UTC).hour) % 24 + 24) % 24
        if (off > 12) off -= 24
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(off)))
    }

    @Test
    fun youngModeMainScreenBlocksAtNightAndOverTheDailyLimitAndItsDialogLeadsToOpenYoung() {
        logIn("13800000004")
        server.users.users[UserInfoHold.userId!!]!!["openYoung"] = true
        UserInfoHold.saveUserInfo(UserInfoHold.userInfo!!.copy(openYoung = true))
        val zone = TimeZone.getDefault()
        localHour(12)
        SpUtils.put(java.time.LocalDate.now().toString(), "last_used_date"); SpUtils.put(0L, "today_used_seconds")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            assertEquals(null, home.get().timeLimitDialog)
            home.pause()
            SpUtils.put(40 * 60L, "today_used_seconds")
            home.resume(); shadowOf(Looper.getMainLooper()).idle()
            assertTrue(home.get().timeLimitDialog != null)
            home.pause()
            SpUtils.put(0L, "today_used_seconds")
            home.resume(); shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, home.get().timeLimitDialog)
            home.pause(); localHour(23); home.resume(); shadowOf(Looper.getMainLooper()).idle()
            val buttons = home.get().timeLimitDialog!!.binding as ButtonPairBinding
            drain()
            buttons.rightButton.performClick()
            assertEquals(OpenYoungActivity::class.java.name, started().component!!.className)
        } finally {
            home.pause().stop().destroy()
            TimeZone.setDefault(zone)
            SpUtils.put(0L, "today_used_seconds")
        }
    }
}
