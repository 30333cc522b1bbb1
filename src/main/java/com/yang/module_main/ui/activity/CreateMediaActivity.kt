/*
 * Screen reached at the router path above that lets the user pick images or switch to a second
 * page, using selection limits read from the launching intent. initData reads those limits,
 * creates both page fragments through the router with the limits as arguments, and places them in
 * a ViewPager2 with the tab titles. It then ties the pager to the TabLayout and adds a
 * tab-selection listener. initView hides the tab bar when the video limit is -1, but that check
 * sees the intent value only if initData has already run.
 */
package com.yang.module_main.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.lib_common.viewmodel.BaseViewModel
import com.yang.module_main.R
import app.common.AppUtils2 as AppUtils
import app.binding.TabLinearBinding as ActivityCreateMediaBinding
import app.adapter2.TabFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator
import welsaTro.TabStyleListener
import welsaTro.CreateMediaTabStrategy

@Route(path = "/module_main/activity/CreateMediaActivity")
class CreateMediaActivity : BaseActivity<ActivityCreateMediaBinding, BaseViewModel>() {

    private var mMaxSelectImage = 9 // 图片最多选择数
    private var mMaxSelectVideo = 1 // 视频最多选择数
    lateinit var mTitles: ArrayList<String>
    val tabTextSize = 13f
    val tabSelectedTextSize = 14f
    private lateinit var mFragments: ArrayList<Fragment>

    override fun initViewBinding(): ActivityCreateMediaBinding {
        return ActivityCreateMediaBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {}

    override fun initData() {
        // A missing extra keeps the current value: with no "maxSelectImage" the limit stays 9, and
        // with no "maxSelectVideo" it stays 1.
        mMaxSelectImage = intent.getIntExtra("maxSelectImage", mMaxSelectImage) // 图片最多选择数
        mMaxSelectVideo = intent.getIntExtra("maxSelectVideo", mMaxSelectVideo) // 视频最多选择数
        // The list order fixes the pages: the image fragment is page 0, under the title "选择", and
        // the video fragment is page 1, under "拍摄". The video fragment gets its limit under the
        // key "data". Each cast throws if its route does not give back a Fragment.
        mFragments = arrayListOf(AppUtils.buildRoute("/module_main/fragment/CreateImageFragment")
            .withInt("maxSelectImage", mMaxSelectImage) // 最大可选图片数
            .withInt("maxSelectVideo", mMaxSelectVideo) // 最大可选视频数
            .navigation() as Fragment,
            AppUtils.buildRoute("/module_main/fragment/CreateVideoFragment")
                .withInt("data", mMaxSelectVideo) // 最大可选视频数
                .navigation() as Fragment
        )
        mTitles = arrayListOf("选择", "拍摄")
        mViewBinding.viewPager.setAdapter(
            TabFragmentAdapter(
                this,
                mFragments,
                mTitles
            )
        )
        // viewPager2设置
        mViewBinding.viewPager.offscreenPageLimit = 1 // 设置预加载页面数
        // 设置页面不可滑动
        mViewBinding.viewPager.isUserInputEnabled = false
        // Swiping is turned off and the pager's first child never shows overscroll, so the tabs
        // are the only way to change pages.
        mViewBinding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        window.navigationBarColor = getColor(R.color.backgroundColor)

        // attach() needs the pager adapter already set; TabLayoutMediator throws
        // IllegalStateException otherwise, so this must stay after setAdapter.
        TabLayoutMediator(
            mViewBinding.tabLayout,
            mViewBinding.viewPager,
            true,
            CreateMediaTabStrategy(this)
        ).attach()

        // 设置tab选中监听器
        mViewBinding.tabLayout.addOnTabSelectedListener(TabStyleListener(this, 3))
    }

    override fun initView() {
        // -1 is the only value that hides the tabs; 0 or any other count leaves them visible.
        if (mMaxSelectVideo == -1) {
            mViewBinding.tabLayout.visibility = View.GONE // 如果不允许选择视频，则隐藏tab
        }

    }

    override fun finish() {
        super.finish()
        // An exit animation with enter 0 means the screen underneath appears with no animation
        // while this one slides away.
        overridePendingTransition(0, R.anim.slide_out_to_bottom)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
