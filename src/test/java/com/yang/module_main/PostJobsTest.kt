package com.yang.module_main

import com.yang.lib_common.routerOnThisTestsApp
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils2
import com.google.gson.Gson
import com.yang.lib_common.StandInBackend
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.yang.module_main.ui.activity.SearchDynamicActivity
import com.yang.module_main.ui.activity.VideoDetailBActivity
import app.common.SpUtils
import app.mediapreview.ImagePreviewDialog
import com.yang.lib_common.data.DynamicData
import com.yang.lib_common.data.DynamicMessageData
import app.livebus.LiveDataBus
import com.yang.module_mine.ui.activity.SuggestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The post feed, detail, likes and comments against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {
    private val server = StandInBackend.server

    @Before
    fun backend() {
        UserInfoHold.saveUserInfo(null)
        routerOnThisTestsApp()
    }

    private fun feedOf(page: Fragment) = Jobs.firstOf(page.requireView(), RecyclerView::class.java)!!

    @Test
    fun feedTabsShowRecommendedAndLikedPosts() {
        Jobs.login("13800000002")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val main = AppUtils2.buildRoute("/module_main/fragment/MainFragment").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val recommended = feedOf(main.childFragmentManager.fragments.first { !it.requireArguments().getBoolean("isLike") })
        Jobs.waitUntil { recommended.adapter!!.itemCount == 3 }
        (main as welsaTro.MainFragment).mViewBinding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val liked = feedOf(main.childFragmentManager.fragments.first { it.requireArguments().getBoolean("isLike") })
        Jobs.waitUntil { recommended.adapter!!.itemCount == 3 && liked.adapter!!.itemCount == 1 }
        recommended.measure(1080, 1920); recommended.layout(0, 0, 1080, 1920)
        liked.measure(1080, 1920); liked.layout(0, 0, 1080, 1920)
        assertTrue(Jobs.texts(recommended).any { it.startsWith("新买的T恤很舒服") && it.endsWith("周末穿搭") })
        assertTrue(Jobs.texts(liked).any { it.startsWith("续航真的很顶") })
    }

    @Test
    fun detailShowsThePostAndItsComments() {
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        Jobs.waitUntil { detail.mViewBinding.priceText.text.toString() == "新买的T恤很舒服" }
        assertEquals("周末穿搭", detail.mViewBinding.tagText.text.toString())
        assertEquals("上海", detail.mViewBinding.descText.text.toString())
        assertEquals("2", detail.mViewBinding.typeText.text.toString())
        Jobs.waitUntil { detail.mDynamicMessageAdapter.items.size == 1 }
        assertEquals("好看！", detail.mDynamicMessageAdapter.items[0].content)
        // the comment's reply shows under it
        Jobs.layout(detail.mViewBinding.recyclerView)
        assertTrue(Jobs.texts(detail.mViewBinding.recyclerView).any { it.endsWith("谢谢~") })
    }

    @Test
    fun likeOnDetailNeedsLoginThenTogglesOnTheServer() {
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d3")).setup().get()
        Jobs.waitUntil { detail.mViewBinding.priceText.text.isNotEmpty() }
        detail.mViewBinding.loadingAnim.performClick()
        assertTrue(Jobs.awaitStarted().component!!.className.endsWith("LoginActivity"))
        Jobs.login("13800000001")
        detail.mViewBinding.loadingAnim.performClick()
        Jobs.waitUntil { detail.mIsLoading }
        assertEquals("1", detail.mViewBinding.typeText.text.toString())
        assertTrue(server.posts.likes.contains("u1001" to "d3"))
        detail.mViewBinding.loadingAnim.performClick()
        Jobs.waitUntil { !detail.mIsLoading }
        assertTrue(!server.posts.likes.contains("u1001" to "d3"))
    }

    @Test
    fun commentOnDetailReachesTheServerAndEmptyOneIsNotSent() {
        Jobs.login("13800000003")
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d2")).setup().get()
        Jobs.waitUntil { detail.mViewBinding.priceText.text.isNotEmpty() }
        Jobs.pause() // the comment list's first page lands before the new comment, not over it
        val before = server.posts.comments.size
        detail.mViewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, server.posts.comments.size)
        detail.mViewBinding.searchInput.setText("拍得真好")
        detail.mViewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        Jobs.waitUntil { detail.mDynamicMessageAdapter.items.any { it.content == "拍得真好" } }
        val sent = comments().last()
        assertEquals("d2", sent["dynamicId"]); assertEquals("u1003", sent["userId"])
    }

    @Test
    fun replyToACommentThenExpandItsReplies() {
        Jobs.login("13800000003")
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        Jobs.waitUntil { detail.mDynamicMessageAdapter.items.isNotEmpty() }
        val list = detail.mViewBinding.recyclerView
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        try {
            row.findViewById<View>(R.id.actionText)!!.performClick()
            detail.mViewBinding.searchInput.setText("同问")
            detail.mViewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
            Jobs.waitUntil { comments().any { it["content"] == "同问" } }
            val reply = comments().first { it["content"] == "同问" }
            assertEquals("k1", reply["parentId"]); assertEquals("u1001", reply["repliedUserId"])
            val count = synchronized(server.lock) { server.posts.comments.values.count { it["parentId"] == "k1" } }
            Jobs.waitUntil { detail.mDynamicMessageAdapter.items[0].replies.orEmpty().any { it.content == "同问" } } // the app has the server's answer
            list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
            val shown = list.findViewHolderForAdapterPosition(0)!!.itemView
            shown.findViewById<View>(R.id.thirdRow)!!.performClick()
            val replies = shown.findViewById<RecyclerView>(R.id.rvChild)!!
            // the page has landed (the row showed the sent reply before it), so it can't land after the collapse below
            Jobs.waitUntil { !detail.mDynamicMessageAdapter.items[0].isLoading && (replies.adapter?.itemCount ?: 0) == count }
            // a reply to the seed's reply k2 reaches the server under k1 and shows under it, through the rebinds
            Jobs.layout(replies)
            @Suppress("UNCHECKED_CAST")
            val at = (replies.adapter as com.chad.library.adapter4.BaseQuickAdapter<DynamicMessageData, *>).items.indexOfFirst { it.id == "k2" }
            replies.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.ll_reply)!!.performClick()
            detail.mViewBinding.searchInput.setText("再问")
            detail.mViewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
            list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920) // the frame after the send
            Jobs.waitUntil { comments().any { it["content"] == "再问" } }
            val second = comments().first { it["content"] == "再问" }
            assertEquals("k1", second["parentId"]); assertEquals("k2", second["repliedCommentId"])
            Jobs.waitUntil {
                list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvChild)!!.adapter?.itemCount == count + 1
            }
            // collapsed and expanded again, the replies stay shown when the row is bound again (as on a scroll back)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.firstRow)!!.performClick()
            list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.thirdRow)!!.performClick()
            Jobs.waitUntil { !detail.mDynamicMessageAdapter.items[0].isLoading }
            detail.mDynamicMessageAdapter.notifyItemChanged(0)
            Jobs.waitUntil {
                list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvChild)!!.adapter?.itemCount == count + 1
            }
        } finally {
            synchronized(server.lock) { server.posts.comments.values.removeIf { it["content"] == "同问" || it["content"] == "再问" } }
        }
    }

    @Test
    fun likeACommentOnTheDetailPage() {
        Jobs.login("13800000003")
        server.posts.commentLikes.remove("u1003" to "k1")
        val likes = server.posts.commentLikes.count { it.second == "k1" } + 1
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        Jobs.waitUntil { detail.mDynamicMessageAdapter.items.isNotEmpty() }
        val list = detail.mViewBinding.recyclerView
        Jobs.layout(list)
        val row = list.findViewHolderForAdapterPosition(0) as app.adapter.DynamicMessageViewHolder
        row.itemView.findViewById<View>(R.id.animationView)!!.performClick()
        try {
            Jobs.waitUntil { server.posts.commentLikes.contains("u1003" to "k1") }
            Jobs.waitUntil { detail.mDynamicMessageAdapter.items[0].likesCount == likes }
            // the row's count shows it (DynamicMessageObserver looks the count up by id 2131362673)
            assertEquals(likes.toString(), row.binding.emailText.text.toString())
        } finally {
            server.posts.commentLikes.remove("u1003" to "k1")
        }
    }

    @Test
    fun likeFromTheFeedCardReachesTheServerAndTheCount() {
        Jobs.login("13800000003")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val main = AppUtils2.buildRoute("/module_main/fragment/MainFragment").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.childFragmentManager.fragments.first { !it.requireArguments().getBoolean("isLike") } as welsaTro.MainDynamicFragment
        val feed = feedOf(page)
        Jobs.waitUntil { feed.adapter!!.itemCount == 3 }
        Jobs.layout(feed)
        val at = (0 until 3).first { (page.mDynamicAdapter.peek(it) as DynamicData).id == "d2" }
        val item = page.mDynamicAdapter.peek(at) as DynamicData
        val card = { feed.layoutManager!!.findViewByPosition(at)!! }
        card().findViewById<View>(R.id.lavLike)!!.performClick()
        Jobs.waitUntil { server.posts.likes.contains("u1003" to "d2") }
        Jobs.waitUntil { card().findViewById<TextView>(R.id.tvLikeCount)!!.text.toString() == "2" }
        assertEquals(2, item.likesCount)
        server.posts.likes.remove("u1003" to "d2")
    }

    @Test
    fun reportPrefillsFeedbackAndAvatarOpensTheAuthor() {
        Jobs.login("13800000001")
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        Jobs.waitUntil { detail.mViewBinding.priceText.text.isNotEmpty() }
        detail.mViewBinding.shareButton.performClick()
        val report = Jobs.awaitStarted()
        assertTrue(report.component!!.className.endsWith("SuggestionActivity"))
        val feedbackScreen = Robolectric.buildActivity(SuggestionActivity::class.java, report).setup()
        val feedback = feedbackScreen.get()
        assertEquals("举报/投诉动态\nd1:", feedback.mViewBinding.input.text.toString())
        // the photo permission prompt that a rotation makes again has no words or actions: it closes
        Jobs.waitUntil { Jobs.layout(feedback.window.decorView); feedback.mViewBinding.pictureUpload.findViewById<View>(R.id.adadad_addPicture) != null }
        feedback.mViewBinding.pictureUpload.findViewById<View>(R.id.adadad_addPicture)!!.performClick()
        Jobs.waitUntil { feedback.supportFragmentManager.fragments.any { it is app.mediapreview.ChatDialogFragment } }
        val rotated = feedbackScreen.recreate().get()
        Jobs.waitUntil { rotated.supportFragmentManager.fragments.none { it is app.mediapreview.ChatDialogFragment } }
        detail.mViewBinding.avatar.performClick()
        val profile = Jobs.awaitStarted()
        assertTrue(profile.component!!.className.endsWith("UserInfoActivity"))
        assertEquals("u1002", profile.getStringExtra("userId"))
    }

    @Test
    fun bannerImageOpensTheFullScreenPreview() {
        val screen = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup()
        val detail = screen.get()
        Jobs.waitUntil { detail.mViewBinding.priceText.text.isNotEmpty() }
        Jobs.layout(detail.mViewBinding.root)
        fun images(v: View): List<View> = if (v is android.widget.ImageView && v.hasOnClickListeners()) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } }.orEmpty()
        Jobs.waitUntil { Jobs.layout(detail.mViewBinding.banner); images(detail.mViewBinding.banner).isNotEmpty() }
        images(detail.mViewBinding.banner).first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = detail.supportFragmentManager.fragments.filterIsInstance<ImagePreviewDialog>().single()
        assertEquals(2, preview.mediaUrls.size)
        assertTrue(Jobs.texts(preview.requireView()).any { it.matches(Regex("[12]/2")) })
        // a rotation makes the preview again with the same pictures
        val rotated = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(preview.mediaUrls, rotated.supportFragmentManager.fragments.filterIsInstance<ImagePreviewDialog>().single().mediaUrls)
    }

    @Test
    fun searchPostsByKeywordKeepTheHistoryAndLikeAResult() {
        Jobs.login("13800000002")
        SpUtils.put("[]", "search_dynamic_history")
        val screen = Robolectric.buildActivity(SearchDynamicActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = screen.mViewBinding.toolbar
        bar.etSearch.setText("晚霞")
        bar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = screen.mFragments[0] as welsaTro.SearchDynamicFragment
        // the result page is made once the search shows its (until then hidden) panel
        Jobs.waitUntil { results.view != null && results.mDynamicAdapter.itemCount == 1 }
        assertEquals("d3", (results.mDynamicAdapter.peek(0) as DynamicData).id)
        assertEquals(View.VISIBLE, screen.mViewBinding.rightPanel.visibility)
        assertEquals("[\"晚霞\"]", SpUtils.get("[]", "search_dynamic_history"))
        // a result's like reaches the server
        val list = feedOf(results)
        Jobs.layout(list)
        try {
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lavLike)!!.performClick()
            Jobs.waitUntil { server.posts.likes.contains("u1002" to "d3") }
        } finally {
            server.posts.likes.remove("u1002" to "d3")
        }
    }

    @Test
    fun videoPagerLikesThePostAndOpensItsCommentSheet() {
        Jobs.login("13800000002")
        server.posts.posts["v1"] = LinkedHashMap(server.posts.posts["d3"]!!).apply {
            put("id", "v1"); put("videoUrl", server.baseUrl + "videos/v1.mp4") }
        try {
            val pager = Robolectric.buildActivity(VideoDetailBActivity::class.java, Intent().putExtra("id", "v1")).setup().get()
            Jobs.waitUntil { pager.mVideoDetailAdapter.itemCount >= 1 }
            Jobs.layout(pager.mViewBinding.list)
            assertEquals("v1", (pager.mVideoDetailAdapter.peek(0) as DynamicData).id)
            // the settled page's video is prepared on its URL
            Jobs.waitUntil { pager.videoPlayHelper.player?.currentMediaItem?.localConfiguration?.uri.toString() == server.baseUrl + "videos/v1.mp4" }
            val row = pager.mViewBinding.list.findViewHolderForAdapterPosition(0)!!.itemView
            row.findViewById<View>(R.id.lavLike)!!.performClick()
            Jobs.waitUntil { server.posts.likes.contains("u1002" to "v1") }
            // the page callbacks' like sync (VideoDetailHandler) patches the attached pager adapter
            val liked = Gson().fromJson(Gson().toJson(server.posts.out(server.posts.posts["v1"]!!, "u1002")), DynamicData::class.java)
            app.ui.callbacks.VideoDetailHandler(pager, 9).invoke(liked.apply { likesCount = 9 })
            assertEquals(9, (pager.mVideoDetailAdapter.peek(0) as DynamicData).likesCount)
            row.findViewById<View>(R.id.llCommunity)!!.performClick()
            Jobs.waitUntil { pager.commentDialog?.dialog?.isShowing == true }
        } finally {
            server.posts.posts.remove("v1"); server.posts.likes.remove("u1002" to "v1")
        }
    }

    private fun openFeed(): Pair<welsaTro.MainDynamicFragment, RecyclerView> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val main = AppUtils2.buildRoute("/module_main/fragment/MainFragment").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.childFragmentManager.fragments.first { !it.requireArguments().getBoolean("isLike") } as welsaTro.MainDynamicFragment
        return page to feedOf(page)
    }

    @Test
    fun feedReloadsAfterAPublishAndFollowsALikeOnTheDetail() {
        Jobs.login("13800000003")
        val (page, feed) = openFeed()
        Jobs.waitUntil { feed.adapter!!.itemCount >= 3 }
        val before = feed.adapter!!.itemCount
        server.posts.posts["d9"] = LinkedHashMap(server.posts.posts["d3"]!!).apply { put("id", "d9"); put("createdTime", server.posts.posts["d3"]!!["createdTime"]) }
        try {
            // PublishDynamicEventHandler posts the published post under "publish_dynamic"
            LiveDataBus.get().with<DynamicData>("publish_dynamic").postValue(Gson().fromJson(Gson().toJson(server.posts.out(server.posts.posts["d9"]!!, "u1003")), DynamicData::class.java))
            Jobs.waitUntil { feed.adapter!!.itemCount == before + 1 }
            assertTrue((0 until feed.adapter!!.itemCount).any { (page.mDynamicAdapter.peek(it) as DynamicData).id == "d9" })
        } finally {
            server.posts.posts.remove("d9")
        }
        val at = (0 until feed.adapter!!.itemCount).first { (page.mDynamicAdapter.peek(it) as DynamicData).id == "d2" }
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java, Intent().putExtra("id", "d2")).setup().get()
        Jobs.waitUntil { detail.mViewBinding.priceText.text.isNotEmpty() }
        detail.mViewBinding.loadingAnim.performClick()
        try {
            Jobs.waitUntil { (page.mDynamicAdapter.peek(at) as DynamicData).like }
            Jobs.layout(feed)
            assertEquals("2", feed.layoutManager!!.findViewByPosition(at)!!.findViewById<TextView>(R.id.tvLikeCount)!!.text.toString())
        } finally {
            server.posts.likes.remove("u1003" to "d2")
        }
    }

    /** Puts the top comment [id] on [post] (unless the server has it) and [n] replies under it, oldest first. */
    /** The server's comments as they stand (its request thread adds to them). */
    private fun comments() = synchronized(server.lock) { server.posts.comments.values.toList() }

    private fun thread(post: String, id: String, n: Int) = synchronized(server.lock) {
        val k2 = server.posts.comments["k2"]!!
        server.posts.comments.getOrPut(id) { LinkedHashMap(server.posts.comments["k1"]!!).apply {
            put("id", id); put("dynamicId", post); put("content", "楼主好"); put("createdTime", System.currentTimeMillis()) } }
        for (i in 1..n) server.posts.comments["$id-r$i"] = LinkedHashMap(k2).apply {
            put("id", "$id-r$i"); put("dynamicId", post); put("parentId", id); put("repliedCommentId", id)
            put("userId", listOf("u1001", "u1002", "u1003")[i % 3]); put("content", "回复$i"); put("createdTime", (k2["createdTime"] as Long) + i)
        }
    }

    /** The reply list of the comment row at [at] of [list], laid out. */
    @Suppress("UNCHECKED_CAST")
    private fun repliesOf(list: RecyclerView, at: Int): Pair<RecyclerView, List<DynamicMessageData>> {
        Jobs.layout(list)
        val replies = list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<RecyclerView>(R.id.rvChild)!!
        Jobs.layout(replies)
        return replies to (replies.adapter as com.chad.library.adapter4.BaseQuickAdapter<DynamicMessageData, *>).items
    }

    private fun tapInReply(list: RecyclerView, row: Int, reply: String, id: Int) {
        val (replies, items) = repliesOf(list, row)
        replies.findViewHolderForAdapterPosition(items.indexOfFirst { it.id == reply })!!.itemView.findViewById<View>(id)!!.performClick()
    }

    /** As [user], likes [reply] of the comment [comment] in row 1 of [list], then answers it with [text]: both land on that row and the server. */
    private fun likeThenAnswerAReplyInRow1(list: RecyclerView, user: String, comment: String, reply: String, text: String, send: (String) -> Unit) {
        tapInReply(list, 1, reply, R.id.lavLike)
        Jobs.waitUntil { server.posts.commentLikes.contains(user to reply) }
        val at = repliesOf(list, 1).second.indexOfFirst { it.id == reply }
        Jobs.waitUntil { repliesOf(list, 1).first.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<TextView>(R.id.tvLikeCount)!!.text.toString() == "1" }
        tapInReply(list, 1, reply, R.id.ll_reply)
        send(text)
        Jobs.waitUntil { repliesOf(list, 1).second.getOrNull(at + 1)?.content == text }
        val sent = comments().first { it["content"] == text }
        assertEquals(comment, sent["parentId"]); assertEquals(reply, sent["repliedCommentId"])
    }

    @Test
    fun aCommentsFirstRepliesShowUnderItAtOnce() {
        Jobs.login("13800000003")
        thread("d2", "kq", 0)
        try {
            val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java, Intent().putExtra("id", "d2")).setup().get()
            Jobs.waitUntil { detail.mDynamicMessageAdapter.items.any { it.id == "kq" } }
            val at = detail.mDynamicMessageAdapter.items.indexOfFirst { it.id == "kq" }
            val list = detail.mViewBinding.recyclerView
            for ((i, text) in listOf("先回一句", "再回一句").withIndex()) {
                Jobs.layout(list)
                list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.actionText)!!.performClick()
                detail.mViewBinding.searchInput.setText(text)
                detail.mViewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
                Jobs.waitUntil { repliesOf(list, at).second.size == i + 1 }
                assertTrue(list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.secondRow)!!.isShown)
                assertEquals("kq", comments().first { it["content"] == text }["parentId"])
            }
            detail.mDynamicMessageAdapter.notifyItemChanged(at) // bound again, as on a scroll back
            Jobs.layout(list)
            assertTrue(list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.secondRow)!!.isShown)
        } finally {
            synchronized(server.lock) { server.posts.comments.values.removeIf { it["id"] == "kq" || it["parentId"] == "kq" } }
        }
    }

    @Test
    fun expandRepliesPageByPageThenLikeAndAnswerAReplyBelowANewComment() {
        Jobs.login("13800000003")
        thread("d1", "k1", 5)
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        Jobs.waitUntil { detail.mDynamicMessageAdapter.items.isNotEmpty() }
        val list = detail.mViewBinding.recyclerView
        fun send(text: String) {
            detail.mViewBinding.searchInput.setText(text)
            detail.mViewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        fun expand(row: Int) {
            Jobs.layout(list)
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.thirdRow)!!.performClick()
            Jobs.waitUntil { !detail.mDynamicMessageAdapter.items[row].isLoading } // the page has landed
        }
        try {
            // "展开更多评论" shows page 1 of the 6 replies
            expand(0)
            assertEquals(5, repliesOf(list, 0).second.size)
            // a new comment moves the row down: its replies' like and answer still land on it
            send("楼上说得对")
            Jobs.waitUntil { detail.mDynamicMessageAdapter.items[0].content == "楼上说得对" }
            likeThenAnswerAReplyInRow1(list, "u1003", "k1", "k2", "我也这么想", ::send)
            // the link stays through a rebind while replies are not shown; page 2 adds them, and the
            // answer it brings back again shows once
            detail.mViewBinding.searchInput.performClick() // a tap in the box comments on the post again
            send("再来一条")
            Jobs.waitUntil { detail.mDynamicMessageAdapter.items[0].content == "再来一条" }
            detail.mDynamicMessageAdapter.notifyItemChanged(2) // bound again, as on a scroll back
            Jobs.layout(list)
            assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.thirdRow)!!.isShown)
            expand(2)
            assertEquals(7, repliesOf(list, 2).second.size)
            assertEquals(7, detail.mDynamicMessageAdapter.items[2].replies!!.map { it.id }.distinct().size)
        } finally {
            server.posts.commentLikes.remove("u1003" to "k2")
            synchronized(server.lock) { server.posts.comments.values.removeIf { (it["id"] as String).startsWith("k1-r") || it["content"] in listOf("楼上说得对", "我也这么想", "再来一条") } }
        }
    }

    @Test
    fun commentFromTheVideoSheetReachesTheServerAndTheCounts() {
        Jobs.login("13800000002")
        server.posts.posts["v2"] = LinkedHashMap(server.posts.posts["d3"]!!).apply {
            put("id", "v2"); put("videoUrl", server.baseUrl + "videos/v2.mp4") }
        try {
            val pager = Robolectric.buildActivity(VideoDetailBActivity::class.java, Intent().putExtra("id", "v2")).setup().get()
            Jobs.waitUntil { pager.mVideoDetailAdapter.itemCount >= 1 }
            Jobs.layout(pager.mViewBinding.list)
            val row = pager.mViewBinding.list.findViewHolderForAdapterPosition(0)!!.itemView
            row.findViewById<View>(R.id.llCommunity)!!.performClick()
            Jobs.waitUntil { pager.commentDialog?.dialog?.isShowing == true }
            val sheet = pager.commentDialog!!
            sheet.binding!!.actionButton.performClick()
            Jobs.waitUntil { sheet.bottomDialog?.dialog?.isShowing == true }
            val input = Jobs.firstOf(sheet.bottomDialog!!.requireView(), android.widget.EditText::class.java)!!
            input.setText("这段好看")
            input.onEditorAction(EditorInfo.IME_ACTION_SEND)
            Jobs.waitUntil { sheet.mDynamicMessageAdapter.items.firstOrNull()?.content == "这段好看" }
            assertEquals("v2", comments().last()["dynamicId"])
            assertEquals("1条评论", sheet.binding!!.subtitleText.text.toString())
            assertEquals("1", row.findViewById<TextView>(R.id.tvCount)!!.text.toString())
        } finally {
            server.posts.posts.remove("v2")
            synchronized(server.lock) { server.posts.comments.values.removeIf { it["dynamicId"] == "v2" } }
        }
    }

    @Test
    fun videoSheetKeepsExpandedRepliesAndAnswersAReplyBelowANewComment() {
        Jobs.login("13800000002")
        server.posts.posts["v4"] = LinkedHashMap(server.posts.posts["d3"]!!).apply {
            put("id", "v4"); put("videoUrl", server.baseUrl + "videos/v4.mp4") }
        thread("v4", "kv", 6)
        try {
            val pager = Robolectric.buildActivity(VideoDetailBActivity::class.java, Intent().putExtra("id", "v4")).setup().get()
            Jobs.waitUntil { pager.mVideoDetailAdapter.itemCount >= 1 }
            Jobs.layout(pager.mViewBinding.list)
            pager.mViewBinding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llCommunity)!!.performClick()
            Jobs.waitUntil { pager.commentDialog?.dialog?.isShowing == true }
            val sheet = pager.commentDialog!!
            val list = sheet.binding!!.recyclerView
            fun send(text: String) {
                Jobs.waitUntil { sheet.bottomDialog?.dialog?.isShowing == true }
                val input = Jobs.firstOf(sheet.bottomDialog!!.requireView(), android.widget.EditText::class.java)!!
                input.setText(text)
                input.onEditorAction(EditorInfo.IME_ACTION_SEND)
                Jobs.waitUntil { comments().any { it["content"] == text } }
            }
            fun tap(row: Int, view: Int) {
                Jobs.layout(list)
                list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(view)!!.performClick()
                Jobs.waitUntil { !sheet.mDynamicMessageAdapter.items[row].isLoading }
            }
            // 展开, 收起, 展开: the row shows page 1 of the 6 replies again
            for ((view, shown) in listOf(R.id.thirdRow to 5, R.id.firstRow to 0, R.id.thirdRow to 5)) {
                tap(0, view)
                assertEquals(shown, repliesOf(list, 0).second.size)
            }
            // a reply to the comment rebinds its row: the expanded replies stay, the reply joins them
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.actionText)!!.performClick()
            send("说得好")
            Jobs.waitUntil { repliesOf(list, 0).second.size == 6 }
            // a new comment moves the row down: a reply's like and answer land on it
            sheet.binding!!.actionButton.performClick()
            send("我先占个楼")
            Jobs.waitUntil { sheet.mDynamicMessageAdapter.items[0].content == "我先占个楼" }
            // its first reply shows under it at once
            Jobs.layout(list)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.actionText)!!.performClick()
            send("沙发")
            Jobs.waitUntil { repliesOf(list, 0).second.size == 1 }
            assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.secondRow)!!.isShown)
            likeThenAnswerAReplyInRow1(list, "u1002", "kv", "kv-r2", "同意楼上", ::send)
            assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.secondRow)!!.isShown) // through the send's rebind
            // the link stays while a reply is not shown; the next page adds it, and the two sent
            // replies it brings back again show once
            sheet.mDynamicMessageAdapter.notifyItemChanged(1) // bound again, as on a scroll back
            Jobs.layout(list)
            assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.thirdRow)!!.isShown)
            tap(1, R.id.thirdRow)
            assertEquals(8, repliesOf(list, 1).second.map { it.id }.distinct().size)
            assertEquals(8, repliesOf(list, 1).second.size)
        } finally {
            server.posts.posts.remove("v4")
            server.posts.commentLikes.remove("u1002" to "kv-r2")
            synchronized(server.lock) { server.posts.comments.values.removeIf { it["dynamicId"] == "v4" } }
        }
    }

    @Test
    fun videoInTheFullScreenPreviewIsPreparedOnItsUrl() {
        val url = server.baseUrl + "videos/v3.mp4"
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        // as ImageListClickListener opens it
        val preview = ImagePreviewDialog(listOf(url, server.baseUrl + "images/red.png", server.baseUrl + "videos/v4.mp4"), 0)
        preview.showSafely(host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val pages = (preview.binding as app.ui.binding.PagerBinding).viewPager
        fun player(page: Int) = (pages.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(page)
            ?.let { Jobs.firstOf(it, com.yang.lib_common.widget.CustomVideoPlay::class.java) }?.playerView?.player
        Jobs.waitUntil { player(0) != null }
        val exo = player(0)!!
        assertEquals(url, exo.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(exo.playbackState != androidx.media3.common.Player.STATE_IDLE)
        // swiped on from the image to the next video, the player moves to that page and its url
        pages.currentItem = 1
        Jobs.waitUntil { pages.scrollState == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE }
        pages.currentItem = 2
        Jobs.waitUntil { player(2) != null }
        assertEquals(server.baseUrl + "videos/v4.mp4", player(2)!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        preview.dismiss()
    }
}
