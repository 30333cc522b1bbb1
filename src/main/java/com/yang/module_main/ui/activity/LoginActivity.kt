package com.yang.module_main.ui.activity

import app.binding.FormBinding
import app.common.setThrottledClick
import app.common.throttleClicks
import app.dynamic.ClickHandler
import app.livebus.Callbacks
import app.ui.callbacks.LoginAgreementConsumer
import app.ui.callbacks.LoginClickAction
import app.ui.callbacks.LoginLongClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.viewmodel.MainViewModel

/**
 * Login by phone and password (sent as MD5) or by phone and SMS code; the agreement box must be
 * checked. The screen closes once the user info of a successful login arrives.
 */
@Route(path = "/module_login/activity/LoginActivity")
class LoginActivity : BaseActivity<FormBinding, MainViewModel>() {

    override fun initViewBinding(): FormBinding = FormBinding.inflate(layoutInflater)

    override fun initUIChangeLiveData(): Callbacks = mViewModel.uC

    override fun initData() {
    }

    override fun initView() {
        // Throttled clicks, so quick repeated taps do not fire the action several times.
        mViewBinding.firstIcon.throttleClicks().subscribe(LoginAgreementConsumer(this, 2))
        mViewBinding.noteText.throttleClicks().subscribe(LoginAgreementConsumer(this, 0))
        mViewBinding.hintText.throttleClicks().subscribe(LoginAgreementConsumer(this, 1))
        mViewBinding.submitText.setThrottledClick(LoginClickAction(this, 0))
        mViewBinding.actionText.setThrottledClick(LoginClickAction(this, 1))
        mViewBinding.labelText.setOnClickListener(ClickHandler(this, 10))
        mViewBinding.titleText.setOnLongClickListener(LoginLongClickListener(this))
    }

    override fun initViewModel() {
        // Any non-null user info closes the screen. A null value leaves it open.
        mViewModel.mUserInfoData.observe(this) {
            if (it != null) {
                finish()
            }
        }
    }
}
