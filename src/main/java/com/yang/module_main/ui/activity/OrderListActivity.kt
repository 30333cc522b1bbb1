/*
 * Builds six routed order-list fragments and shows them as tabbed pages in a ViewPager2 joined to
 * a TabLayout, opening on the page given by the "index" intent extra. initData must run before
 * initView, because initView reads mFragments and currentIndex. Each fragment gets a "type" extra
 * from -1 to 4, and it is paired by position with the entry at the same index in tabTitles.
 */
package com.yang.module_main.ui.activity

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.adapter2.TabFragmentAdapter

import app.ui.callbacks.OrderListPageChangeListener
import app.ui.callbacks.AdapterClickListener as ViewEventListener

import app.binding.TabPagerBinding

import com.google.android.material.tabs.TabLayoutMediator

import welsaTro.TabStyleListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.viewmodel.OrderViewModel

import app.common.AppUtils2 as AppUtils

@Route(path = "/module_main/activity/OrderListActivity")
class OrderListActivity : BaseActivity<TabPagerBinding, OrderViewModel>() {

    /**
     * Filled only in initData, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mFragments: ArrayList<Fragment>
    val selectedTabTextSize = 13f
    val unselectedTabTextSize = 14f

    private var currentIndex = 0
    override fun initData() {
        // Falls back to page 0 when the launching intent has no "index" extra.
        currentIndex = intent.getIntExtra("index", currentIndex)
        mFragments = ArrayList()
        // The order of these six adds sets the page order: type -1 is page 0 under "全部", and type
        // 4 is page 5 under "退款/售后".
        mFragments.add(
            AppUtils.buildRoute("/module_main/fragment/OrderListFragment")
                .withInt("type", -1)
                .navigation() as Fragment
        )
        mFragments.add(
            AppUtils.buildRoute("/module_main/fragment/OrderListFragment")
                .withInt("type", 0)
                .navigation() as Fragment
        )
        mFragments.add(
            AppUtils.buildRoute("/module_main/fragment/OrderListFragment")
                .withInt("type", 1)
                .navigation() as Fragment
        )
        mFragments.add(
            AppUtils.buildRoute("/module_main/fragment/OrderListFragment")
                .withInt("type", 2)
                .navigation() as Fragment
        )
        mFragments.add(
            AppUtils.buildRoute("/module_main/fragment/OrderListFragment")
                .withInt("type", 3)
                .navigation() as Fragment
        )
        mFragments.add(
            AppUtils.buildRoute("/module_main/fragment/OrderListFragment")
                .withInt("type", 4)
                .navigation() as Fragment
        )

    }


    override fun initView() {
        // Titles come from tabTitles. That property is set in a field initializer during
        // construction, so it is already filled even though it is declared below.
        mViewBinding.viewPager.adapter = TabFragmentAdapter(
            this,
            mFragments,
            tabTitles
        )
        // A limit of 6 keeps every page alive, so switching tabs does not rebuild any of the
        // lists.
        mViewBinding.viewPager.offscreenPageLimit = mFragments.size
        TabLayoutMediator(
            mViewBinding.tabLayout,
            mViewBinding.viewPager,
            true,
            true,
            ViewEventListener(this, 1)
        ).attach()
        // 选中/未选中标签的字号由 selectedTabTextSize / unselectedTabTextSize 决定
        mViewBinding.tabLayout.addOnTabSelectedListener(
            TabStyleListener(this, 5)
        )


        // ViewPager2's first child is its internal RecyclerView. Turning off over-scroll there
        // removes the edge glow, and the type check leaves other layouts untouched.
        val childAt = mViewBinding.viewPager.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Runs after the adapter is set so the target page exists; false jumps there without a
        // scroll animation.
        mViewBinding.viewPager.setCurrentItem(currentIndex, false)
        mViewBinding.viewPager.registerOnPageChangeCallback(OrderListPageChangeListener(this))
        // the feed's search and publish icons of this shared layout (MainFragment) do nothing here
        mViewBinding.shareImage.visibility = View.GONE; mViewBinding.backImage.visibility = View.GONE
    }

    override fun initViewBinding(): ViewBinding {
        return TabPagerBinding.inflate(layoutInflater)
    }


    override fun initViewModel() {

    }


    val tabTitles =  arrayListOf("全部", "待支付", "待发货",
        "待收货", "待评价", "退款/售后")
}
