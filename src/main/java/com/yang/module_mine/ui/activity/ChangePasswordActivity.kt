/*
 * Screen that shows the signed-in user's masked phone and requests a verification code for that
 * stored phone through MineViewModel.sendVerificationCode with TYPE_DEFAULT. The submit button is
 * handed to a ClickHandler built with this activity and 13.
 */
package com.yang.module_mine.ui.activity

import app.dynamic.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_mine.viewmodel.MineViewModel

import app.common.AppUtils2 as AppUtils

import app.livebus.Callbacks

import binding2.ChangePasswordBinding
import com.blankj.utilcode.util.EncryptUtils

@Route(path = "/module_mine/activity/ChangePasswordActivity")
class ChangePasswordActivity : BaseActivity<ChangePasswordBinding, MineViewModel>() {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    override fun initUIChangeLiveData(): Callbacks? {
        return mViewModel.uC
    }

    override fun initViewBinding(): ChangePasswordBinding {
        return ChangePasswordBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
    }

    override fun initData() {
    }

    override fun initView() {
        // With no stored user the label keeps its layout text, but the code button still works and
        // passes an empty phone because of orEmpty.
        UserInfoHold.userInfo?.let {
            mViewBinding.firstLabel.text = "手机号：" + AppUtils.maskPhone(it.phone)
        }
        // The throttled click keeps rapid taps on the label from each sending another code
        // request.
        AppUtils.setThrottledClick(mViewBinding.secondLabel) {
            mViewModel.sendVerificationCode(UserInfoHold.userInfo?.phone.orEmpty(), TYPE_DEFAULT)
        }
        // The phone, code and new password are checked before they are sent.
        mViewBinding.button.setOnClickListener(ClickHandler(this, 13))
    }
}
