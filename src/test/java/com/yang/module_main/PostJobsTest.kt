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
import com.yang.lib_common.data.UserInfoData
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.yang.module_main.ui.activity.SearchDynamicActivity
import com.yang.module_main.ui.activity.VideoDetailBActivity
import app.common.SpUtils
import app.mediapreview.ImagePreviewDialog
import com.yang.lib_common.data.DynamicData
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
import java.time.Duration

/** Issue 8: the post feed, detail, likes and comments against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {
    private val server = StandInBackend.server

    @Before
    fun backend() {
        UserInfoHold.saveUserInfo(null)
        routerOnThisTestsApp()
    }

    private fun login(userId: String) {
        UserInfoHold.saveUserInfo(Gson().fromJson("""{"userId":"$userId","userName":"小杨","token":"t-$userId"}""", UserInfoData::class.java))
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(1500) {
            if (cond()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what", cond())
    }

    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun feedOf(page: Fragment) = page.requireView().let { root ->
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!
    }

    @Test
    fun feedTabsShowRecommendedAndLikedPosts() {
        login("u1002")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val main = AppUtils2.buildRoute("/module_main/fragment/MainFragment").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val recommended = feedOf(main.childFragmentManager.fragments.first { !it.requireArguments().getBoolean("isLike") })
        waitFor("recommended posts") { recommended.adapter!!.itemCount == 3 }
        (main as welsaTro.MainFragment).mViewBinding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val liked = feedOf(main.childFragmentManager.fragments.first { it.requireArguments().getBoolean("isLike") })
        waitFor("both lists") { recommended.adapter!!.itemCount == 3 && liked.adapter!!.itemCount == 1 }
        recommended.measure(1080, 1920); recommended.layout(0, 0, 1080, 1920)
        liked.measure(1080, 1920); liked.layout(0, 0, 1080, 1920)
        assertTrue(texts(recommended).any { it.startsWith("新买的T恤很舒服") && it.endsWith("周末穿搭") })
        assertTrue(texts(liked).any { it.startsWith("续航真的很顶") })
    }

    @Test
    fun detailShowsThePostAndItsComments() {
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        waitFor("detail") { detail.mViewBinding.priceText.text.toString() == "新买的T恤很舒服" }
        assertEquals("周末穿搭", detail.mViewBinding.tagText.text.toString())
        assertEquals("上海", detail.mViewBinding.descText.text.toString())
        assertEquals("2", detail.mViewBinding.typeText.text.toString())
        waitFor("comments") { detail.mDynamicMessageAdapter.items.size == 1 }
        assertEquals("好看！", detail.mDynamicMessageAdapter.items[0].content)
    }

    @Test
    fun likeOnDetailNeedsLoginThenTogglesOnTheServer() {
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d3")).setup().get()
        waitFor("detail") { detail.mViewBinding.priceText.text.isNotEmpty() }
        detail.mViewBinding.loadingAnim.performClick()
        var next: Intent? = null
        waitFor("login screen") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertTrue(next!!.component!!.className.endsWith("LoginActivity"))
        login("u1001")
        detail.mViewBinding.loadingAnim.performClick()
        waitFor("liked") { detail.mIsLoading }
        assertEquals("1", detail.mViewBinding.typeText.text.toString())
        assertTrue(server.posts.likes.contains("u1001" to "d3"))
        detail.mViewBinding.loadingAnim.performClick()
        waitFor("unliked") { !detail.mIsLoading }
        assertTrue(!server.posts.likes.contains("u1001" to "d3"))
    }

    @Test
    fun commentOnDetailReachesTheServerAndEmptyOneIsNotSent() {
        login("u1003")
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d2")).setup().get()
        waitFor("detail") { detail.mViewBinding.priceText.text.isNotEmpty() }
        val before = server.posts.comments.size
        detail.mViewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, server.posts.comments.size)
        detail.mViewBinding.searchInput.setText("拍得真好")
        detail.mViewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("comment shown") { detail.mDynamicMessageAdapter.items.any { it.content == "拍得真好" } }
        val sent = server.posts.comments.values.last()
        assertEquals("d2", sent["dynamicId"]); assertEquals("u1003", sent["userId"])
    }

    @Test
    fun replyToACommentThenExpandItsReplies() {
        login("u1003")
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        waitFor("comments") { detail.mDynamicMessageAdapter.items.isNotEmpty() }
        val list = detail.mViewBinding.recyclerView
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.actionText)!!.performClick()
        detail.mViewBinding.searchInput.setText("同问")
        detail.mViewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("reply on the server") { server.posts.comments.values.any { it["content"] == "同问" } }
        val reply = server.posts.comments.values.first { it["content"] == "同问" }
        assertEquals("k1", reply["parentId"]); assertEquals("u1001", reply["repliedUserId"])
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        val shown = list.findViewHolderForAdapterPosition(0)!!.itemView
        shown.findViewById<View>(R.id.thirdRow)!!.performClick()
        val replies = shown.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("replies shown") { (replies.adapter?.itemCount ?: 0) == 2 }
    }

    private fun layOut(v: View) {
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        v.measure(exactly(1080), exactly(1920)); v.layout(0, 0, 1080, 1920)
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        waitFor("a started screen") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun likeACommentOnTheDetailPage() {
        login("u1003")
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        waitFor("comments") { detail.mDynamicMessageAdapter.items.isNotEmpty() }
        val list = detail.mViewBinding.recyclerView
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.animationView)!!.performClick()
        waitFor("comment liked") { server.posts.commentLikes.contains("u1003" to "k1") }
        waitFor("count updated") { detail.mDynamicMessageAdapter.items[0].likesCount == 1 }
        server.posts.commentLikes.remove("u1003" to "k1")
    }

    @Test
    fun likeFromTheFeedCardReachesTheServerAndTheCount() {
        login("u1003")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val main = AppUtils2.buildRoute("/module_main/fragment/MainFragment").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.childFragmentManager.fragments.first { !it.requireArguments().getBoolean("isLike") } as welsaTro.MainDynamicFragment
        val feed = feedOf(page)
        waitFor("recommended posts") { feed.adapter!!.itemCount == 3 }
        layOut(feed)
        val at = (0 until 3).first { (page.mDynamicAdapter.peek(it) as DynamicData).id == "d2" }
        val item = page.mDynamicAdapter.peek(at) as DynamicData
        val card = { feed.layoutManager!!.findViewByPosition(at)!! }
        card().findViewById<View>(R.id.lavLike)!!.performClick()
        waitFor("liked on the server") { server.posts.likes.contains("u1003" to "d2") }
        waitFor("count shown") { card().findViewById<TextView>(R.id.tvLikeCount)!!.text.toString() == "2" }
        assertEquals(2, item.likesCount)
        server.posts.likes.remove("u1003" to "d2")
    }

    @Test
    fun reportPrefillsFeedbackAndAvatarOpensTheAuthor() {
        login("u1001")
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        waitFor("detail") { detail.mViewBinding.priceText.text.isNotEmpty() }
        detail.mViewBinding.shareButton.performClick()
        val report = nextStarted()
        assertTrue(report.component!!.className.endsWith("SuggestionActivity"))
        val feedback = Robolectric.buildActivity(SuggestionActivity::class.java, report).setup().get()
        assertEquals("举报/投诉动态\nd1:", feedback.mViewBinding.input.text.toString())
        detail.mViewBinding.avatar.performClick()
        val profile = nextStarted()
        assertTrue(profile.component!!.className.endsWith("UserInfoActivity"))
        assertEquals("u1002", profile.getStringExtra("userId"))
    }

    @Test
    fun bannerImageOpensTheFullScreenPreview() {
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java,
            Intent().putExtra("id", "d1")).setup().get()
        waitFor("detail") { detail.mViewBinding.priceText.text.isNotEmpty() }
        layOut(detail.mViewBinding.root)
        fun images(v: View): List<View> = if (v is android.widget.ImageView && v.hasOnClickListeners()) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } }.orEmpty()
        waitFor("banner pages") { layOut(detail.mViewBinding.banner); images(detail.mViewBinding.banner).isNotEmpty() }
        images(detail.mViewBinding.banner).first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = detail.supportFragmentManager.fragments.filterIsInstance<ImagePreviewDialog>().single()
        assertEquals(2, preview.mediaUrls.size)
        assertTrue(texts(preview.requireView()).any { it.matches(Regex("[12]/2")) })
    }

    @Test
    fun searchPostsByKeywordAndKeepTheHistory() {
        SpUtils.put("[]", "search_dynamic_history")
        val screen = Robolectric.buildActivity(SearchDynamicActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = screen.mViewBinding.toolbar
        bar.etSearch.setText("晚霞")
        bar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = screen.mFragments[0] as welsaTro.SearchDynamicFragment
        waitFor("results") { results.mDynamicAdapter.itemCount == 1 }
        assertEquals("d3", (results.mDynamicAdapter.peek(0) as DynamicData).id)
        assertEquals(View.VISIBLE, screen.mViewBinding.rightPanel.visibility)
        assertEquals("[\"晚霞\"]", SpUtils.get("[]", "search_dynamic_history"))
    }

    @Test
    fun videoPagerLikesThePostAndOpensItsCommentSheet() {
        login("u1002")
        server.posts.posts["v1"] = LinkedHashMap(server.posts.posts["d3"]!!).apply {
            put("id", "v1"); put("videoUrl", server.baseUrl + "videos/v1.mp4") }
        try {
            val pager = Robolectric.buildActivity(VideoDetailBActivity::class.java, Intent().putExtra("id", "v1")).setup().get()
            waitFor("pager") { pager.mVideoDetailAdapter.itemCount >= 1 }
            layOut(pager.mViewBinding.list)
            assertEquals("v1", (pager.mVideoDetailAdapter.peek(0) as DynamicData).id)
            val row = pager.mViewBinding.list.findViewHolderForAdapterPosition(0)!!.itemView
            row.findViewById<View>(R.id.lavLike)!!.performClick()
            waitFor("liked") { server.posts.likes.contains("u1002" to "v1") }
            row.findViewById<View>(R.id.llCommunity)!!.performClick()
            waitFor("comment sheet") { pager.commentDialog?.dialog?.isShowing == true }
        } finally {
            server.posts.posts.remove("v1"); server.posts.likes.remove("u1002" to "v1")
        }
    }
}
