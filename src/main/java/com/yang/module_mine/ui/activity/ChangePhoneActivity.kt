/*
 * Screen for changing the phone number that shows the current stored phone masked and requests a
 * verification code for whatever is typed in firstEdit. The submit button is given to a
 * ClickHandler built with this activity and 14.
 */
package com.yang.module_mine.ui.activity

import app.dynamic.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_mine.viewmodel.MineViewModel

import app.common.AppUtils2 as AppUtils

import app.livebus.Callbacks

import binding2.ChangePhoneBinding

@Route(path = "/module_mine/activity/ChangePhoneActivity")
class ChangePhoneActivity : BaseActivity<ChangePhoneBinding, MineViewModel>() {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    override fun initUIChangeLiveData(): Callbacks? {
        return mViewModel.uC
    }

    override fun initViewBinding(): ChangePhoneBinding {
        return ChangePhoneBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
    }

    override fun initData() {
    }

    override fun initView() {
        UserInfoHold.userInfo?.let {
            mViewBinding.firstLabel.text = "原手机号：" + AppUtils.maskPhone(it.phone)
        }
        AppUtils.setThrottledClick(mViewBinding.secondLabel) {
            // Unlike the password screen, the code request goes to the text typed in firstEdit
            // rather than to the stored phone, and that text is passed on as it is.
            mViewModel.sendVerificationCode(mViewBinding.firstEdit.text, TYPE_DEFAULT)
        }
        mViewBinding.button.setOnClickListener(ClickHandler(this, 14))
    }
}
