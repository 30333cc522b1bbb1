package com.yang.module_main.ui.activity

import app.binding.ConstraintRootBinding
import app.chat.ui.MultiCallback
import app.common.AppUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.viewmodel.MainViewModel

/**
 * Launcher screen: opens the main screen at once; the navigation callback finishes this screen
 * when the main screen has been reached.
 */
@Route(path = "/module_login/activity/SplashActivity")
class SplashActivity : BaseActivity<ConstraintRootBinding, MainViewModel>() {

    override fun initViewBinding(): ConstraintRootBinding = ConstraintRootBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initView() {
        // No delay and no data loading: navigation starts as soon as the view is set up.
        AppUtils2.buildRoute("/module_main/activity/MainActivity").navigation(this, MultiCallback(this, 0))
    }

    override fun initViewModel() {
    }
}
