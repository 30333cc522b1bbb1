package com.yang.module_main

import com.yang.lib_common.routerOnThisTestsApp
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.livebus.LiveDataBus
import com.google.gson.Gson
import com.yang.lib_common.StandInBackend
import com.yang.lib_common.data.LocalImageData
import com.yang.module_main.ui.activity.CreateMediaActivity
import com.yang.module_main.ui.activity.PublishDynamicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import welsaTro.CreateImageFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.AppUtils2
import app.ui.dialog.PromptDialog
import com.yang.lib_common.data.DynamicData
import java.io.File
import java.time.Duration

/** Publishing a post with a topic and a picked image, and the media picker's limit. */
@RunWith(RobolectricTestRunner::class)
class PublishJobsTest {
    private val server = StandInBackend.server

    /** The device's MediaStore as far as the picker reads it: the image rows a test puts there. */
    class MediaStoreRows : ContentProvider() {
        val rows = ArrayList<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.add(values!!)
            return Uri.withAppendedPath(uri, rows.size.toString())
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                rows.filter { args == null || it.getAsString(MediaStore.Images.Media.MIME_TYPE) in args }
                    .forEach { row -> addRow(projection!!.map { row.get(it) ?: 0 }) }
            }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun photo(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun publishTextTopicAndPickedImageUploadsThenPosts() {
        Jobs.login("13800000001")
        var published: Any? = null
        LiveDataBus.get().channel("publish_dynamic").observeForever { published = it }
        val controller = Robolectric.buildActivity(PublishDynamicActivity::class.java).setup()
        val screen = controller.get()
        screen.mViewBinding.searchEdit.setText("雨后的西湖")
        screen.addTopic("风景")
        screen.addTopic("摄影")
        assertEquals("目前最多添加一个话题哦", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("风景"), screen.mViewBinding.tagLayout.dataList)
        val picked = Gson().toJson(listOf(LocalImageData(photo("sky.png").absolutePath, 1)))
        // the grid's add-picture opens the picker (permissions granted); its result comes back to the grid
        shadowOf(screen.application).grantPermissions(*app.common.AppUtils2.getRequiredPermissions(true))
        Jobs.layout(screen.window.decorView)
        screen.mViewBinding.uploadView.findViewById<android.view.View>(R.id.adadad_addPicture)!!.performClick()
        Jobs.waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals("com.yang.module_main.ui.activity.CreateMediaActivity", pick.intent.component?.className)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", picked))
        try {
            // the publish action the screen listens to shows in its toolbar
            assertTrue(screen.mViewBinding.toolBar.mBinding.bioText.isShown)
            screen.mViewBinding.toolBar.mBinding.bioText.performClick()
            Jobs.waitUntil { synchronized(server.lock) { server.posts.posts.values.any { it["content"] == "雨后的西湖" } } }
            val post = server.posts.posts.values.first { it["content"] == "雨后的西湖" }
            assertEquals("风景", post["title"])
            assertEquals("u1001", post["userId"])
            assertTrue((post["imageUrl"] as String).startsWith(server.baseUrl))
            assertEquals(post["imageUrl"], post["coverUrl"])
            Jobs.waitUntil { screen.isFinishing }
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
            Jobs.waitUntil { published != null }
        } finally {
            // the feeds and post lists of the other tests count the seed's posts
            synchronized(server.lock) { server.posts.posts.values.removeIf { it["content"] == "雨后的西湖" } }
        }
    }

    @Test
    fun publishingAPickedVideoUploadsItAndLeavesTheUsersFileOnTheDevice() {
        Jobs.login("13800000001")
        // a video is no picture: BitmapFactory can't read it, as on a device
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false)
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "walk.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val screen = Robolectric.buildActivity(PublishDynamicActivity::class.java).setup().get()
        screen.mViewBinding.searchEdit.setText("散步的视频")
        // the picker's result, as the screen hands it to its grid
        screen.mViewBinding.uploadView.dispatchActivityResult(20000, Activity.RESULT_OK, Intent().putExtra("data", Gson().toJson(listOf(LocalImageData(video.absolutePath, 2)))))
        try {
            screen.mViewBinding.toolBar.mBinding.bioText.performClick()
            Jobs.waitUntil { screen.isFinishing }
            assertTrue((server.posts.posts.values.last { it["content"] == "散步的视频" }["videoUrl"] as String).endsWith(".mp4"))
            assertTrue(video.exists())
            // opened to be edited, the post (a video and no cover) fills the form
            val post = Gson().toJson(synchronized(server.lock) { server.posts.posts.values.last { it["content"] == "散步的视频" } })
            val editor = Robolectric.buildActivity(PublishDynamicActivity::class.java, Intent().putExtra("data", post)).setup().get()
            assertEquals("散步的视频", editor.mViewBinding.searchEdit.text.toString())
        } finally {
            synchronized(server.lock) { server.posts.posts.values.removeIf { it["content"] == "散步的视频" } }
        }
    }

    @Test
    fun pickerSelectsUpToTheMaximumAndReturnsTheSelection() {
        val store = MediaStoreRows()
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", store)
        listOf("a.png", "b.png", "c.png").forEach { name ->
            RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply {
                    put(MediaStore.Images.Media.DATA, photo(name).absolutePath)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.IS_PENDING, 0)
                })
        }
        val picker = Robolectric.buildActivity(CreateMediaActivity::class.java,
            Intent().putExtra("maxSelectImage", 2).putExtra("maxSelectVideo", 1)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val images = picker.supportFragmentManager.fragments.filterIsInstance<CreateImageFragment>().single()
        Jobs.waitUntil { images.mSelectImageAdapter.items.size == 3 }
        val grid = images.mViewBinding.list
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        for (i in 0 until 3) { grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick(); Thread.sleep(1001); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001)) }
        assertEquals("最多选择2个", ShadowToast.getTextOfLatestToast())
        assertEquals("确定（2）", images.mViewBinding.subtitleText.text.toString())
        images.mViewBinding.subtitleText.performClick()
        val result = shadowOf(picker).resultIntent.getStringExtra("data")!!
        val back = Gson().fromJson(result, Array<LocalImageData>::class.java)
        assertEquals(listOf(1, 2), back.map { it.checkPosition })
        assertTrue(picker.isFinishing)
    }

    @Test
    fun editMyPostFromItsLongPressMenuSavesUnderItsId() {
        routerOnThisTestsApp()
        Jobs.login("13800000003")
        val seedPost = server.posts.posts["d3"]!! // put back at the end: other tests read d3 as the seed has it
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val mine = AppUtils2.buildRoute("/module_mine/fragment/MineDynamicFragment").navigation() as lorveBex.MineDynamicFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        Jobs.waitUntil { mine.dynamicAdapter.itemCount == 1 }
        val grid = mine.mViewBinding.recyclerView
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = host.supportFragmentManager.fragments.filterIsInstance<PromptDialog>().single()
        menu.requireDialog().findViewById<View>(R.id.leftBox)!!.performClick()
        var next: Intent? = null
        Jobs.waitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals("d3", Gson().fromJson(next!!.getStringExtra("data"), DynamicData::class.java).id)
        val editor = Robolectric.buildActivity(PublishDynamicActivity::class.java, next).setup().get()
        assertEquals("今天的晚霞", editor.mViewBinding.searchEdit.text.toString())
        editor.mViewBinding.searchEdit.setText("今天的晚霞，改过了")
        try {
            editor.mViewBinding.toolBar.mBinding.bioText.performClick()
            Jobs.waitUntil { server.posts.posts["d3"]!!["content"] == "今天的晚霞，改过了" }
            assertEquals(1, server.posts.posts["d3"]!!["edited"])
            assertEquals(server.baseUrl + "images/purple.png", server.posts.posts["d3"]!!["imageUrl"])
            Jobs.waitUntil { editor.isFinishing }
        } finally {
            synchronized(server.lock) { server.posts.posts["d3"] = seedPost }
        }
    }
}
