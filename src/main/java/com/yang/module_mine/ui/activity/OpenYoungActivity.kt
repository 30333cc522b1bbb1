/*
 * Screen offering to enter or leave minor mode. The button label follows the stored openYoung
 * flag, and throttled clicks go to an OpenYoungSubmitAction built with that flag. Any emission on
 * mDynamicListData closes the screen.
 */
package com.yang.module_mine.ui.activity

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_mine.viewmodel.MineViewModel

import app.livebus.Callbacks
import weldaTo.OpenYoungSubmitAction

import binding2.InputBinding as OpenYoungBinding

import app.common.AppUtils2 as AppUtils

@Route(path = "/module_mine/activity/OpenYoungActivity")
class OpenYoungActivity : BaseActivity<OpenYoungBinding, MineViewModel>() {

    override fun initUIChangeLiveData(): Callbacks? {
        return mViewModel.uC
    }

    override fun initViewBinding(): OpenYoungBinding {
        return OpenYoungBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        mViewModel.mDynamicListData.observe(this) {
            finish()
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Without a stored user the button keeps its layout visibility and gets no label or click
        // action.
        if (UserInfoHold.userInfo == null) return
        mViewBinding.button.visibility = View.VISIBLE
        // Read once here, so a later change to userInfo does not update the label or the flag the
        // action was given.
        val isOpen = UserInfoHold.userInfo!!.openYoung
        if (isOpen) {//开启状态
            mViewBinding.button.text = "退出未成年模式"
        } else {//关闭状态
            mViewBinding.button.text = "开启未成年模式"
        }
        AppUtils.setThrottledClick(mViewBinding.button, OpenYoungSubmitAction(this, isOpen))
    }
}
