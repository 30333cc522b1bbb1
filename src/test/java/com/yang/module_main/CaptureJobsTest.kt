package com.yang.module_main

import android.view.MotionEvent
import android.view.View
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import com.yang.module_main.ui.activity.CreateMediaActivity
import com.yang.module_main.ui.activity.PublishDynamicActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import welsaTro.CreateVideoFragment
import java.io.File

/**
 * The media picker's "拍摄" tab (CreateVideoFragment) on the device's camera (the stand-in
 * in stubs/camera): a tap takes a photo, a long press records a video; the review shows it, commit
 * hands it to the caller's grid.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureJobsTest {
    /** Opens the picker the publish screen's add-picture started, on its "拍摄" tab with the camera open. */
    private fun cameraTabOf(publish: PublishDynamicActivity): Pair<CreateMediaActivity, CreateVideoFragment> {
        shadowOf(publish.application).grantPermissions(*app.common.AppUtils2.getRequiredPermissions(true))
        Jobs.layout(publish.window.decorView)
        publish.mViewBinding.uploadView.findViewById<View>(R.id.adadad_addPicture)!!.performClick()
        Jobs.waitUntil { shadowOf(publish).peekNextStartedActivityForResult() != null }
        val picker = Robolectric.buildActivity(CreateMediaActivity::class.java,
            shadowOf(publish).peekNextStartedActivityForResult().intent).setup().get()
        picker.mViewBinding.tabLayout.getTabAt(1)!!.select()
        var tab: CreateVideoFragment? = null
        Jobs.waitUntil { tab = picker.supportFragmentManager.fragments.filterIsInstance<CreateVideoFragment>().firstOrNull { it.isResumed }; tab != null }
        Jobs.waitUntil(20) { tab!!.camera?.cameraInfo?.cameraState?.value?.type == CameraState.Type.OPEN }
        return picker to tab!!
    }

    /** CameraX is one per process; Robolectric gives each test a new process's Android, so each test's CameraX ends with it. */
    @After
    fun shutDownCameraX() {
        val done = ProcessCameraProvider.shutdown()
        Jobs.waitUntil { done.isDone }
    }

    private fun touch(v: View, action: Int) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))

    /** The review's commit: the picker finishes with its result, which reaches the publish grid; the grid's one entry. */
    private fun commitToTheGrid(publish: PublishDynamicActivity, picker: CreateMediaActivity, tab: CreateVideoFragment): com.yang.lib_common.data.LocalImageData {
        Jobs.pause()
        tab.mViewBinding.flashImage.performClick()
        assertTrue(picker.isFinishing)
        val pick = shadowOf(publish).nextStartedActivityForResult
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return publish.mViewBinding.uploadView.getForm().single()
    }

    @Test
    fun aTapTakesAPhotoThatCommitPutsInThePublishGrid() {
        Jobs.login()
        val publish = Robolectric.buildActivity(PublishDynamicActivity::class.java).setup().get()
        val (picker, tab) = cameraTabOf(publish)
        touch(tab.mViewBinding.recordButton, MotionEvent.ACTION_DOWN)
        touch(tab.mViewBinding.recordButton, MotionEvent.ACTION_UP)
        Jobs.waitUntil(20) { tab.recordingState == 1 }
        assertEquals(View.VISIBLE, tab.mViewBinding.previewImage.visibility)
        val shown = commitToTheGrid(publish, picker, tab)
        assertEquals(1, shown.type)
        // the camera's frame, saved as a JPEG file
        val bytes = File(shown.path).readBytes()
        assertEquals(listOf(0xFF, 0xD8), bytes.take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun aLongPressRecordsAVideoThatCommitPutsInThePublishGrid() {
        Jobs.login()
        val publish = Robolectric.buildActivity(PublishDynamicActivity::class.java).setup().get()
        val (picker, tab) = cameraTabOf(publish)
        touch(tab.mViewBinding.recordButton, MotionEvent.ACTION_DOWN)
        Jobs.waitUntil(20) { tab.recordingState == 2 }
        val started = System.currentTimeMillis()
        Jobs.waitUntil { System.currentTimeMillis() - started > 1000 }
        touch(tab.mViewBinding.recordButton, MotionEvent.ACTION_UP)
        Jobs.waitUntil(20) { tab.recordingState == 1 }
        assertEquals(View.VISIBLE, tab.mViewBinding.playerView.visibility)
        val shown = commitToTheGrid(publish, picker, tab)
        assertEquals(2, shown.type)
        // the encoder's frames, written by the muxer
        assertTrue(File(shown.path).length() > 0)
    }
}
