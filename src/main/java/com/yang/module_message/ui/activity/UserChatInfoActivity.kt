/*
 * Lets the user pick one image for this chat and uploads it. openMediaPicker routes to the media
 * screen with defaultRequestCode. onActivityResult parses the JSON list returned under "data" into
 * LocalImageData and hands any non-empty list to the view model's uploadFile. The upload result
 * and user-info updates come back through two LiveData observers, and a tap on the content view
 * goes to UserChatInfoActions.
 */
package com.yang.module_message.ui.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_message.R
import com.yang.module_message.viewmodel.MessageViewModel
import binding.UserChatInfoBinding as ActivityUserChatInfoBinding
import app.mediapreview.ChatDialogFragment
import weldaTo.FunctionObserver as LiveDataObserver
import app.chat.ui.SharedCallbacks
import app.chat.ui.CaptureFragment as UserChatInfoActions
import app.chat.ui.UserChatInfoCallbacks
import app.livebus.Callbacks
import app.common.AppUtils2 as AppUtils

@Route(path = "/module_message/activity/UserChatInfoActivity")
class UserChatInfoActivity : BaseActivity<ActivityUserChatInfoBinding, MessageViewModel>() {
    companion object {
        /**
         * The same value is passed to navigation and checked in onActivityResult, so both must
         * stay equal for a picked image to be handled.
         */
        const val defaultRequestCode = 20000
    }

    /**
     * Released in onDestroy.
     */
    var loadingDialog: ChatDialogFragment? = null
    var chatBackground: String = ""
    /**
     * Registered during construction as a property initializer, since registerForActivityResult
     * must be called before the activity reaches STARTED.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            app.chat.ui.UserChatInfoPermissionCallback(this)
        )

    /**
     * Asks for at most one image. The selection comes back through onActivityResult under
     * defaultRequestCode, and the open and close animations are set through the options bundle.
     */
    fun openMediaPicker() {
        AppUtils.buildRoute("/module_main/activity/CreateMediaActivity")
            .withInt("maxSelectImage", 1)
            .withInt("maxSelectVideo", -1)
            .withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(
                    this@UserChatInfoActivity,
                    R.anim.fragment_open_enter,
                    R.anim.fragment_close_exit
                )
            )
            .navigation(this, defaultRequestCode)
    }

    override fun initViewBinding(): ActivityUserChatInfoBinding {
        return ActivityUserChatInfoBinding.inflate(layoutInflater)
    }

    /**
     * Hands the view model's uC to the base activity.
     */
    override fun initUIChangeLiveData(): Callbacks? {
        return mViewModel.uC
    }

    override fun initData() {

    }

    override fun initViewModel() {
        mViewModel.mUploadFileListData.run {
            observe(
                this@UserChatInfoActivity,
                LiveDataObserver(UserChatInfoCallbacks(this@UserChatInfoActivity, 0), 2)
            )
        }
        mViewModel.mUserInfoData.run {
            observe(this@UserChatInfoActivity, LiveDataObserver(SharedCallbacks.USER_INFO_REFRESHER, 2))
        }
    }

    override fun initView() {
        AppUtils.click(mViewBinding.contentView, UserChatInfoActions(this, 1))
    }

    /**
     * Proceeds only for this request code with RESULT_OK and a non-null "data" extra. For example,
     * a "[]" result parses to an empty list and nothing is uploaded. Malformed JSON makes Gson
     * throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == defaultRequestCode) {
            if (resultCode == RESULT_OK) {
                val string = data.getStringExtra("data")
                if (string != null) {
                    val imageList: List<LocalImageData> =
                        AppUtils.gson.fromJson(string, object : TypeToken<List<LocalImageData>>() {}.type)
                    if (imageList.isNotEmpty()) {
                        mViewModel.uploadFile(imageList)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the state-loss variant so the dismissal does not throw after instance state has
        // been saved. The field is then cleared.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }
}
