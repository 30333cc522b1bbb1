package com.yang.module_main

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
    }

    private fun login(userId: String) {
        UserInfoHold.saveUserInfo(Gson().fromJson("""{"userId":"$userId","userName":"小杨","token":"t-$userId"}""", UserInfoData::class.java))
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(300) {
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
}
