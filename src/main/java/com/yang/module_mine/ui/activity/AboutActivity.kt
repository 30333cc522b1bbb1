package com.yang.module_mine.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.lib_common.viewmodel.BaseViewModel
import app.common.AppUtils2
import binding2.ItemContentGroupBinding
import weldaTo.SettingItemClickAction

/**
 * 关于App：功能介绍、服务协议、隐私政策（在 WebActivity 打开）与当前版本。
 */
@Route(path = "/module_mine/activity/AboutActivity")
class AboutActivity : BaseActivity<ItemContentGroupBinding, BaseViewModel>() {

    override fun initData() {
    }

    override fun initView() {
        with(mViewBinding) {
            itemFirst.mBinding.titleText.text = "功能介绍"
            itemSecond.mBinding.titleText.text = "服务协议"
            itemThird.mBinding.titleText.text = "隐私政策"
            itemFourth.mBinding.titleText.text = "当前版本"
            // versionName can be null; orEmpty shows a blank subtitle then. The app's own package
            // is always found.
            itemFourth.mBinding.subtitleText.text =
                packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
            // Only the first three rows open a page; the version row has no click.
            AppUtils2.clicks(itemFirst).subscribe(SettingItemClickAction.introAction)
            AppUtils2.clicks(itemSecond).subscribe(SettingItemClickAction.agreementAction)
            AppUtils2.clicks(itemThird).subscribe(SettingItemClickAction.privacyAction)
        }
    }

    override fun initViewModel() {
    }
}
