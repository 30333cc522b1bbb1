/*
 * Shows a one-tab pager of search results together with a saved keyword history. initView hands
 * mFragments to the pager adapter, so initData must run first; otherwise the lateinit access
 * throws. doSearch switches to the results panel, posts the keyword on the "keyword" bus channel
 * and appends new keywords to the history. The history is stored as a JSON string list under
 * "search_ware_history" and reloaded in initView. onDestroy posts an empty keyword on the same
 * channel.
 */
package com.yang.module_main.ui.activity

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.chat.ui.MultiCallback as SearchActionListener

import app.common.SpUtils

import app.dynamic.NavigationClickListener

import welsaTro.TabStyleListener

import app.common.AppUtils2 as AppUtils

import app.adapter2.TabFragmentAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import app.livebus.LiveDataBus
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.viewmodel.BaseViewModel
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.R

import app.ui.callbacks.DynamicItemBinder
import app.ui.callbacks.EmptyStateWatcher as SearchTextWatcher
import app.ui.callbacks.AdapterClickListener as ViewEventListener

import app.binding.SearchTabBinding as ActivitySearchWareBinding

import com.google.android.material.tabs.TabLayoutMediator as TabPagerLinker

import com.yang.lib_common.widget.CommonSearchToolBar

@Route(path = "/module_main/activity/SearchWareActivity")
class SearchWareActivity : BaseActivity<ActivitySearchWareBinding, BaseViewModel>() {

    /**
     * Filled once in initData; its size also becomes the pager's offscreen page limit.
     */
    lateinit var mFragments: ArrayList<Fragment>
    /**
     * Holds one title per fragment, and both lists hold one entry, so the pager has exactly one
     * page.
     */
    val tabTitles = arrayListOf("商品")
    val normalTextSize = 13f
    val selectedTextSize = 14f

    override fun initViewBinding(): ActivitySearchWareBinding {
        return ActivitySearchWareBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
    }

    override fun initData() {
        mFragments = ArrayList()
        val mAFragment =
            AppUtils.buildPostcard("/module_main/fragment/SearchWareFragment").navigation() as Fragment
        mFragments.add(mAFragment)
    }

    /**
     * In-memory copy of the stored history in insertion order; doSearch keeps duplicates and empty
     * keywords out of it.
     */
    val searchHistory = ArrayList<String>()
    override fun initView() {
        mViewBinding.pager.adapter = TabFragmentAdapter(this, mFragments, tabTitles)
        //设置为离屏缓存，一次性缓存所有的页面
        mViewBinding.pager.offscreenPageLimit = mFragments.size
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the type
        // check skips the change if that child is something else.
        val view = mViewBinding.pager.getChildAt(0)//tab左右滑动关闭弹簧效果
        if (view is RecyclerView) {
            view.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Passing true keeps the tabs rebuilt whenever the pager adapter's data changes.
        TabPagerLinker(mViewBinding.tabs, mViewBinding.pager, true, ViewEventListener(this, 3))
            .attach()
        mViewBinding.tabs.addOnTabSelectedListener(TabStyleListener(this, 7))
        val searchBar = mViewBinding.toolbar
        searchBar.etSearch.isFocusable = true
        searchBar.etSearch.isCursorVisible = true
        searchBar.etSearch.isFocusableInTouchMode = true
        searchBar.etSearch.hint = "请输入搜索内容"
        searchBar.searchListener = CommonSearchToolBar.OnSearchListener(SearchActionListener(this, 28)::onMessage)
        searchBar.etSearch.addTextChangedListener(SearchTextWatcher(mViewBinding, 1))
        mViewBinding.titleText.setOnClickListener(NavigationClickListener(7))
        // Clearing empties the list, redraws an empty layout and stores "[]", so the next launch
        // parses an empty list.
        AppUtils.clicks(mViewBinding.icon).subscribe {
            searchHistory.clear()
            mViewBinding.flowLayout.setData(R.layout.item_text_inner_view, searchHistory, DynamicItemBinder(this, 2) as (View, Int, Any, List<Any>) -> Unit)
            SpUtils.put("[]", "search_ware_history")
        }
        val history = SpUtils.get("[]", "search_ware_history") as String
        // The TypeToken keeps the List<String> element type, which erasure would otherwise lose.
        val historyList = AppUtils.gson.fromJson<List<String>>(
            history,
            object : TypeToken<List<String>>() {}.type
        )
        searchHistory.addAll(historyList)
        mViewBinding.flowLayout.setData(R.layout.item_text_inner_view, searchHistory, DynamicItemBinder(this, 2) as (View, Int, Any, List<Any>) -> Unit)
    }

    fun doSearch(keyword: String) {
        // Jumps to the first page without animation.
        mViewBinding.pager.setCurrentItem(0, false)
        LiveDataBus.get().channel("keyword").postValue(keyword)
        mViewBinding.toolbar.etSearch.setText(keyword)
        mViewBinding.toolbar.etSearch.setSelection(keyword.length)
        AppUtils.hideSoftKeyboard(mViewBinding.toolbar.etSearch, this, false)
        mViewBinding.leftPanel.visibility = View.GONE
        mViewBinding.rightPanel.visibility = View.VISIBLE
        //存储搜索记录
        if (searchHistory.contains(keyword) || TextUtils.isEmpty(keyword)) return
        searchHistory.add(keyword)
        mViewBinding.flowLayout.setData(
            R.layout.item_text_inner_view,
            searchHistory,
            DynamicItemBinder(this, 2) as (View, Int, Any, List<Any>) -> Unit
        )
        // The whole list is rewritten as JSON on each new keyword, not appended.
        val historyString = AppUtils.gson.toJson(
            searchHistory,
            object : TypeToken<List<String>>() {}.type
        )
        SpUtils.put(historyString, "search_ware_history")
    }

    override fun onBackPressed() {
        // While results are shown, Back only clears the search text instead of leaving the screen.
        if (mViewBinding.rightPanel.visibility == View.VISIBLE) {
            mViewBinding.toolbar.etSearch.setText("")

        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Afterwards the channel holds "" rather than the last keyword.
        LiveDataBus.get().channel("keyword").postValue("")
        super.onDestroy()
    }

    companion object {
        const val state = 0
    }
}
