/*
 * Feedback screen: the input is optionally pre-filled from the "data" extra, and a tap on submit
 * sends the report, either straight away or after the chosen pictures are uploaded. When there are
 * no pictures, the text is reported with an empty picture string. Otherwise the upload result
 * arrives through mUploadFileListData, whose observer sends the report with the joined results. A
 * successful report shows a toast and closes the screen. Adding a picture opens a dialog that
 * holds the permission launcher; once every permission is granted, it starts the camera.
 */
package com.yang.module_mine.ui.activity

import android.content.Intent
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_mine.viewmodel.MineViewModel
import app.binding.FeedbackBinding as ActivitySuggestionBinding
import app.mediapreview.ChatDialogFragment
import app.livebus.Callbacks
import app.common.throttleClicks
import ext.setOnAddImageListener

@Route(path = "/module_mine/activity/SuggestionActivity")
class SuggestionActivity : BaseActivity<ActivitySuggestionBinding, MineViewModel>() {

    /**
     * Empty unless the "data" extra supplies a value.
     */
    private var suggestionText = ""

    private var dialogFragment: ChatDialogFragment? = null

    companion object {
        const val NO_RESULT: Int = 0
    }

    override fun initData() {
        suggestionText = intent.getStringExtra("data") ?: suggestionText
        if (suggestionText.isNotEmpty()) {
            mViewBinding.input.setText(suggestionText)
            // Places the caret after the last character, so "abc" puts it at index 3.
            mViewBinding.input.setSelection(suggestionText.length)

            // Counter is length over 150, so 12 characters show "12/150".
            mViewBinding.countText.text = "${suggestionText.length}/150"
        }
    }

    override fun initUIChangeLiveData(): Callbacks? {
        return mViewModel.uC
    }

    override fun initViewBinding(): ActivitySuggestionBinding {
        return ActivitySuggestionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mViewBinding.submit.throttleClicks().subscribe {
            val content = mViewBinding.input.text.toString()
            // Empty input sends nothing.
            if (content.isEmpty()) return@subscribe

            val files = mViewBinding.pictureUpload.selectData
            // No pictures: report at once. Otherwise the report waits for the upload observer in
            // initViewModel.
            if (files.isEmpty()) {
                mViewModel.report(content, "")
            } else {
                mViewModel.uploadFile(files)
            }
        }
        // Submit is enabled only while the text is non-empty, and the counter follows each edit
        // ("" gives "0/150").
        mViewBinding.input.addTextChangedListener(afterTextChanged = {
            mViewBinding.submit.isEnabled = it?.isNotEmpty() == true
            mViewBinding.countText.text = "${it?.length ?: 0}/150"
        })
        mViewBinding.pictureUpload.setOnAddImageListener {
            // A new dialog is made on each tap. The field keeps the latest one so that the
            // permission result and onDestroy can reach it.
            dialogFragment = ChatDialogFragment(permissionLauncher)
            dialogFragment?.show(supportFragmentManager, "addImage")
        }
    }

    override fun initViewModel() {
        mViewModel.mUploadFileListData.observe(this) {
            // Reads the input as it is when the upload finishes, and joins the results with
            // commas, so ["a","b"] becomes "a,b".
            mViewModel.report(
                mViewBinding.input.text.toString(),
                (it as List<*>).joinToString(separator = ",")
            )
        }

        mViewModel.mReportData.observe(this) {
            ToastUtils.showShort("反馈成功")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("SuggestionActivity", "onActivityResult: $requestCode  $data $resultCode")
        // Passes every result on to the picture view so that it can take in the picked images.
        mViewBinding.pictureUpload.dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Dismissed with state loss allowed because the activity may already have saved its state,
        // and before the fragments are let go (after super the prompt has no fragment manager).
        dialogFragment?.dismissAllowingStateLoss()
        dialogFragment = null
        super.onDestroy()
    }

    /**
     * 权限申请结果
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The picture is taken only if every requested permission was granted; any denial does
            // nothing. The launcher is a property, so it is registered while the activity is
            // constructed, before it starts, as the Activity Result API requires.
            if (it.values.all { granted -> granted }) {
                dialogFragment?.dispatchTakePictureIntent(this)
            }
        }
}
