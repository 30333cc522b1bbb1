package com.yang.module_message

import com.yang.lib_common.routerOnThisTestsApp
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter4.loadState.LoadState
import android.view.ViewGroup
import android.widget.TextView
import app.chat.ui.ChatActionListener
import app.common.AppUtils2
import app.common.SpUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.yang.lib_common.data.LocalImageData
import java.io.File
import app.mediapreview.ChatDialogFragment
import app.mediapreview.ImagePreviewDialog
import app.message.MessageFragment
import com.google.gson.Gson
import com.yang.lib_common.StandInBackend
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.UserInfoData
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.ui.activity.MainActivity
import com.yang.module_message.ui.activity.ChatActivity
import com.yang.module_message.ui.activity.SystemNoticeActivity
import com.yang.module_message.ui.activity.UserChatInfoActivity
import com.yang.module_main.ui.activity.WareDetailActivity
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vellarex.ChatWebSocketManager
import java.time.Duration

/** The messages jobs through the app's screens, the chat socket and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    private val server = StandInBackend.server

    private fun login(userId: String) {
        UserInfoHold.saveUserInfo(Gson().fromJson("""{"userId":"$userId","userName":"$userId"}""", UserInfoData::class.java))
        SpUtils.put(200, "login_status")
        routerOnThisTestsApp()
    }

    /** Runs the main looper until [done] holds (the server answers on its own threads). */
    private fun until(what: String, tries: Int = 750, done: () -> Boolean) {
        for (i in 0 until tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Logs in as the login screen does, with the server's token (for calls that carry no userId). */
    private fun loginWithToken(phone: String) {
        val body = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url(server.baseUrl + "api/user/login?phone=$phone&password=E10ADC3949BA59ABBE56E057F20F883E")
            .post(ByteArray(0).toRequestBody()).build()).execute().body!!.string()
        val user = Gson().fromJson(Gson().toJsonTree(Gson().fromJson(body, Map::class.java)["data"]), UserInfoData::class.java)
        login(user.userId)
        UserInfoHold.saveUserInfo(user)
        SpUtils.put(user.token.orEmpty(), "token")
    }

    /** The socket as MainActivity opens it for the logged-in user. */
    private fun connect() {
        ChatWebSocketManager.startClient()
        until("socket open") { open(UserInfoHold.userId!!) }
    }

    /** Open at both ends: the server takes the socket only after it has answered the client's open. */
    private fun open(userId: String) = ChatWebSocketManager.started && server.chat.online(userId)

    /** Also before: a socket that another test left open (MainActivity opens one) carries that test's user. */
    @Before @After
    fun close() {
        ChatWebSocketManager.shutdown()
    }

    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun openChat(userId: String, other: String, name: String, chatId: String?): ChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("receiveUserId", other).putExtra("receiveName", name).putExtra("receiveAvatar", "")
        chatId?.let { intent.putExtra("chatId", it) }
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    private fun items(activity: ChatActivity) = activity.mChatAdapter.items.map { (it as ChatData).messageContent }

    /** Taps the avatar of the newest row that [row] takes and gives the userId of the profile it opens. */
    private fun avatarTapOpens(chat: ChatActivity, row: (ChatData) -> Boolean): String? {
        val position = chat.mChatAdapter.items.indexOfFirst { row(it as ChatData) }
        until("row on screen") { chat.mViewBinding.listView.findViewHolderForAdapterPosition(position) != null }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.peekNextStartedActivity() != null) app.nextStartedActivity
        chat.mViewBinding.listView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivAvatar)!!.performClick()
        until("profile") { app.peekNextStartedActivity()?.component?.className?.endsWith("UserInfoActivity") == true }
        return app.nextStartedActivity.getStringExtra("userId")
    }

    @Test
    fun messageTabListsChatsWithUnreadBadgeAndSystemRowAndOpensTheNoticeScreen() {
        login("u1001")
        // the row shows this chat's last message: other tests send in it too
        server.sendAs("u1002", "2003", mapOf("receiveUserId" to "u1001", "chatId" to "c1", "messageContent" to "周末一起逛街吧"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mViewBinding.tabLayout.getTabAt(1)!!.select()
        val fragment = main.mFragments[1] as MessageFragment
        until("conversation list") {
            fragment.isResumed && fragment.mConversationAdapter.items.size >= 2 &&
                texts(fragment.mViewBinding.recyclerView).contains("系统通知")
        }
        val shown = texts(fragment.mViewBinding.recyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("小林", "周末一起逛街吧", "系统通知")))
        until("socket open") { open("u1001") }
        fragment.mViewModel.pageNum = 2 // as after a second page was loaded
        server.sendAs("u1002", "2003", mapOf("receiveUserId" to "u1001", "chatId" to "c1", "messageContent" to "晚上吃什么"))
        until("live row") { texts(fragment.mViewBinding.recyclerView).contains("晚上吃什么") }
        // the unread count the page posts for the badge does not reload its list from page 1
        until("unread count") { fragment.mViewModel.mMessageCountData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fragment.mViewModel.pageNum)
        assertEquals("晚上吃什么", (fragment.mConversationAdapter.items[0] as ChatData).messageContent)
        val notified = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications
        assertTrue(notified.any { shadowOf(it).contentText == "晚上吃什么" })
        val rows = fragment.mConversationAdapter.items.map { it as ChatData }
        val system = rows.first { it.userId == "System" }
        fragment.openChat(system)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        until("notice screen started") { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        assertEquals(SystemNoticeActivity::class.java.name, next.component!!.className)
        assertEquals(system.chatId, next.getStringExtra("chatId"))
    }

    @Test
    fun loggingInFromTheHomesLoginBarOpensTheChatSocketSoMessagesArriveLive() {
        AppUtils2.logout()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mViewBinding.headerLayout.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        until("login screen") { app.peekNextStartedActivity() != null }
        val login = Robolectric.buildActivity(com.yang.module_main.ui.activity.LoginActivity::class.java, app.nextStartedActivity).setup().get()
        login.mViewBinding.agreeCheck.isChecked = true
        login.mViewBinding.phoneInput.setText("13800000003")
        login.mViewBinding.nameInput.setText("123456")
        login.mViewBinding.actionText.performClick()
        until("logged in, socket open") { UserInfoHold.userId == "u1003" && open("u1003") }
        main.mViewBinding.tabLayout.getTabAt(1)!!.select()
        val fragment = main.mFragments[1] as MessageFragment
        until("message tab") { fragment.isResumed }
        server.sendAs("u1001", "2003", mapOf("receiveUserId" to "u1003", "chatId" to server.chatIdOf("u1003", "u1001"), "messageContent" to "登录后实时到达"))
        until("live row") { texts(fragment.mViewBinding.recyclerView).contains("登录后实时到达") }
    }

    @Test
    fun chatOpensWithHistoryNewestFirstAndSendsTextButRefusesBlank() {
        login("u1001")
        connect()
        val socket = ChatWebSocketManager.webSocket
        val chatId = server.chatIdOf("u1001", "u1002")
        val chat = openChat("u1001", "u1002", "小林", chatId)
        org.junit.Assert.assertSame("the chat screen's resume reuses the open socket", socket, ChatWebSocketManager.webSocket)
        until("history") { chat.mChatAdapter.items.size >= 3 }
        // Newest first in the (reversed) list: the oldest seed message is last.
        assertEquals("在吗？", items(chat).last())
        assertTrue(items(chat).indexOf("周末一起逛街吧") < items(chat).indexOf("在的"))
        // the other user's avatar opens their profile, my own opens mine
        assertEquals("u1002", avatarTapOpens(chat) { it.sendUserId == "u1002" })
        assertEquals("u1001", avatarTapOpens(chat) { it.sendUserId == "u1001" })

        chat.mViewBinding.inputEdit.setText("   ")
        chat.mViewBinding.submitButton.performClick()
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast())
        Thread.sleep(1100) // the send button takes one click per second

        chat.mViewBinding.inputEdit.setText("明天见")
        until("typing sent") { server.framesTo("u1002").any { it.contains("\"2004\"") } }
        chat.mViewBinding.submitButton.performClick()
        assertEquals("明天见", items(chat)[0])
        assertEquals("", chat.mViewBinding.inputEdit.text.toString())
        until("server stores the text") { server.framesTo("u1002").any { it.contains("明天见") && it.contains("\"2003\"") } }
    }

    @Test
    fun liveTextTypingAndRecallFromTheOtherUserReachTheOpenChat() {
        login("u1003")
        connect()
        val chat = openChat("u1003", "u1002", "小林", null)
        until("chat id from the enter reply") { !chat.chatId.isNullOrEmpty() }
        val chatId = chat.chatId!!
        assertEquals(server.chatIdOf("u1003", "u1002"), chatId)
        until("history of the new chat") { chat.mChatAdapter.items.isNotEmpty() }

        server.sendAs("u1002", "2004", mapOf("receiveUserId" to "u1003"))
        until("typing title") { texts(chat.mViewBinding.toolbar).contains("对方正在输入...") }
        server.sendAs("u1002", "2005", mapOf("receiveUserId" to "u1003"))
        until("name title back") { texts(chat.mViewBinding.toolbar).contains("小林") }

        server.sendAs("u1002", "2003", mapOf("receiveUserId" to "u1003", "chatId" to chatId,
            "messageContent" to "你好呀", "messageType" to "0", "sendId" to "MS-live-1"))
        until("live text") { items(chat).firstOrNull() == "你好呀" }

        server.sendAs("u1002", "2009", mapOf("sendId" to "MS-live-1"))
        until("recall") { "你好呀" !in items(chat) }
        assertEquals("对方撤回了一条消息", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun picturesFromTheMediaPickerAreUploadedAndSentAsFileMessages() {
        login("u1002")
        connect()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AppUtils2.getRequiredPermissions(true))
        val chatId = server.chatIdOf("u1002", "u1003")
        val chat = openChat("u1002", "u1003", "阿月", chatId)
        ChatActionListener<Any>(chat, 2).onClick(chat.mFunctionAdapter as BaseQuickAdapter<Any, *>, chat.mViewBinding.recyclerView, 0)
        val shadow = shadowOf(chat)
        until("media picker") { shadow.peekNextStartedActivityForResult() != null }
        val picker = shadow.nextStartedActivityForResult
        assertEquals(20000, picker.requestCode)
        val file = File.createTempFile("pic", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        val picked = Gson().toJson(listOf(LocalImageData(file.path, 1)))
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("data", picked))
        until("2007 frame at the other side") { server.framesTo("u1003").any { it.contains("\"2007\"") && it.contains("/files/chat_") } }
        until("own picture item") { chat.mChatAdapter.items.any { (it as ChatData).messageType == 1 && it.fileUrl.contains("/files/chat_") } }
        assertEquals("u1002", avatarTapOpens(chat) { it.messageType == 1 })
    }

    @Test
    fun withoutMediaPermissionTheFunctionTapAsksFirstAndARefusalShowsTheAppsTip() {
        login("u1002")
        val chat = openChat("u1002", "u1003", "阿月", server.chatIdOf("u1002", "u1003"))
        ChatActionListener<Any>(chat, 2).onClick(chat.mFunctionAdapter as BaseQuickAdapter<Any, *>, chat.mViewBinding.recyclerView, 0)
        until("permission explanation") { chat.supportFragmentManager.fragments.any { it is ChatDialogFragment } }
        assertEquals(null, shadowOf(chat).peekNextStartedActivityForResult())
        // The permission launcher's answer: refused.
        ChatActionListener<Any>(chat, 0).onActivityResult(AppUtils2.getRequiredPermissions(true).associateWith { false })
        assertEquals(AppUtils2.buildPermissionTip().toString(), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun chatBackgroundPickedInChatInfoIsUploadedSavedAndReloadedByTheChat() {
        loginWithToken("13800000003")
        connect()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AppUtils2.getRequiredPermissions(false))
        val chat = openChat("u1003", "u1001", "小杨", server.chatIdOf("u1003", "u1001"))
        chat.mViewBinding.toolbar.mBinding.avatarImage.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        until("chat info screen") { app.peekNextStartedActivity() != null }
        val info = Robolectric.buildActivity(UserChatInfoActivity::class.java, app.nextStartedActivity).setup().get()
        info.mViewBinding.contentView.performClick()
        val shadow = shadowOf(info)
        until("media picker") { shadow.peekNextStartedActivityForResult() != null }
        val picker = shadow.nextStartedActivityForResult
        val file = File.createTempFile("chatbg", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Gson().toJson(listOf(LocalImageData(file.path, 1)))))
        until("user info saved") { UserInfoHold.userInfo?.chatBg?.contains("/files/chat_") == true }
        assertEquals(info.chatBackground, UserInfoHold.userInfo!!.chatBg)
        val onServer = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url(server.baseUrl + "api/user/getUserInfo?userId=u1003").post(ByteArray(0).toRequestBody()).build()).execute().body!!.string()
        assertTrue(onServer, onServer.contains(info.chatBackground))
    }

    @Test
    fun customerServiceEntryOfAProductOpensTheChatWithTheConfiguredServiceUser() {
        login("u1003")
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("app config stored") { SpUtils.get("", "app_config").contains("u1000") }
        val ware = Robolectric.buildActivity(WareDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WareDetailActivity::class.java).putExtra("id", "p1")).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.peekNextStartedActivity() != null) app.nextStartedActivity
        ware.mViewBinding.menuA.performClick()
        until("service chat") { app.peekNextStartedActivity()?.component?.className == ChatActivity::class.java.name }
        val next = app.nextStartedActivity
        assertEquals("u1000", next.getStringExtra("receiveUserId"))
        assertEquals("官方客服", next.getStringExtra("receiveName"))
    }

    @Test
    fun droppedSocketReconnectsAndKeepsTheHeartbeat() {
        login("u1002")
        connect()
        val first = ChatWebSocketManager.webSocket
        first!!.cancel()
        until("reconnected") { ChatWebSocketManager.started && ChatWebSocketManager.webSocket !== first }
        val before = server.framesTo("u1002").count { it.contains("\"2008\"") }
        until("heartbeat answered", tries = 700) { server.framesTo("u1002").count { it.contains("\"2008\"") } > before }
    }

    @Test
    fun historyComesInPagesOf15WithLoadMoreAndOpeningClearsTheUnreadCount() {
        login("u1003")
        val chatId = server.chatIdOf("u1000", "u1003")
        synchronized(server.lock) { server.chat.messages.removeIf { it["chatId"] == chatId } } // the 20 below are its whole history
        for (i in 1..20) server.sendAs("u1000", "2003", mapOf("receiveUserId" to "u1003", "messageContent" to "客服消息$i"))
        connect()
        val chat = openChat("u1003", "u1000", "官方客服", chatId)
        until("first page") { chat.mChatAdapter.items.size == 15 }
        assertEquals("客服消息20", items(chat)[0])
        assertEquals(LoadState.NotLoading(false), chat.mQuickAdapterHelper.trailingLoadState)
        until("unread cleared on the server") { server.framesTo("u1003").any { it.contains("\"2006\"") } }
        val rows = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url(server.baseUrl + "api/chat/queryChatUserList?userId=u1003&pageNum=1&pageSize=15").post(ByteArray(0).toRequestBody()).build())
            .execute().body!!.string()
        assertTrue(rows, Regex("\"chatId\":\"$chatId\"[^}]*\"messageCount\":0[,}]").containsMatchIn(rows))

        chat.mViewBinding.listView.scrollToPosition(chat.mQuickAdapterHelper.adapter.itemCount - 1)
        until("older page appended") { chat.mChatAdapter.items.size == 20 }
        assertEquals("客服消息1", items(chat).last())
        assertEquals(LoadState.NotLoading(true), chat.mQuickAdapterHelper.trailingLoadState)
    }

    @Test
    fun emojiAndFunctionPanelsToggleAndDraggingTheListHidesThem() {
        login("u1001")
        val chat = openChat("u1001", "u1002", "小林", "c1")
        val b = chat.mViewBinding
        b.sendIcon.performClick()
        until("emoji panel") { b.emptyLayout.visibility == View.VISIBLE }
        b.clearIcon.performClick()
        until("function panel") { b.footerLayout.visibility == View.VISIBLE && b.emptyLayout.visibility == View.GONE }
        b.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 10f, 0))
        assertEquals(View.GONE, b.footerLayout.visibility)
        assertEquals(View.GONE, b.emptyLayout.visibility)
    }

    @Test
    fun leavingAChatOpenedFromTheListBringsItsRowBackWithTheBadgeCleared() {
        login("u1002")
        server.sendAs("u1003", "2003", mapOf("receiveUserId" to "u1002", "messageContent" to "收到请回复"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mViewBinding.tabLayout.getTabAt(1)!!.select()
        val fragment = main.mFragments[1] as MessageFragment
        fun row() = fragment.mConversationAdapter.items.map { it as ChatData }.firstOrNull { it.userId == "u1003" }
        until("row with unread") { fragment.isResumed && (row()?.messageCount ?: 0) > 0 }
        fragment.openChat(row()!!)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        until("chat started") { app.peekNextStartedActivity()?.component?.className == ChatActivity::class.java.name }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, app.nextStartedActivity).setup().get()
        until("history") { items(chat).contains("收到请回复") }
        chat.finish()
        until("row badge cleared") { row()?.messageCount == 0 && fragment.mConversationAdapter.items.indexOfFirst { (it as ChatData).userId == "u1003" } == 0 }
    }

    @Test
    fun systemNoticesShowHistoryAndLiveNotices() {
        login("u1001")
        connect()
        val chatId = server.chatIdOf("System", "u1001")
        val intent = Intent(RuntimeEnvironment.getApplication(), SystemNoticeActivity::class.java)
            .putExtra("receiveUserId", "System").putExtra("chatId", chatId)
        val notices = Robolectric.buildActivity(SystemNoticeActivity::class.java, intent).setup().get()
        fun contents() = notices.mChatAdapter.items.map { (it as ChatData).messageContent }
        until("notice history") { contents().contains("欢迎来到商城，新人专享优惠已发放") }

        server.sendNotice("u1001", "您的订单已发货")
        until("live notice") { contents().firstOrNull() == "您的订单已发货" }

        until("row on screen") { notices.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = notices.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(com.yang.module_message.R.id.ivAvatar)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        until("profile") { app.peekNextStartedActivity()?.component?.className?.endsWith("UserInfoActivity") == true }
        val profileIntent = app.nextStartedActivity
        assertEquals("System", profileIntent.getStringExtra("userId"))
        // "System" is no user: the server says so, and the app keeps its login
        val profile = Robolectric.buildActivity(com.yang.module_mine.ui.activity.UserInfoActivity::class.java, profileIntent).setup().get()
        until("the profile's answer") { profile.mViewModel.uC.callback1.value == "用户不存在" }
        assertEquals("u1001", UserInfoHold.userId)
        row.findViewById<View>(com.yang.module_message.R.id.tvMessage)!!.performClick()
        until("image preview") { notices.supportFragmentManager.fragments.any { it is ImagePreviewDialog } }
    }
}
