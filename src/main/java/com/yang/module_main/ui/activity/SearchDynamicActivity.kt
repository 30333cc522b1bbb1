package com.yang.module_main.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.TabFragmentAdapter
import app.binding.SearchTabBinding
import app.common.AppUtils2 as AppUtils
import app.common.SpUtils
import app.dynamic.NavigationClickListener
import app.livebus.LiveDataBus
import app.ui.callbacks.AdapterClickListener
import app.ui.callbacks.DynamicItemBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.ui.BaseActivity
import com.yang.lib_common.viewmodel.BaseViewModel
import com.yang.lib_common.widget.CommonSearchToolBar
import com.yang.module_main.R
import welsaTro.TabStyleListener

/**
 * 搜索动态页面：输入关键字后，关键字经 "keyword" 通道交给结果页 SearchDynamicFragment，
 * 搜索记录保存在 "search_dynamic_history"。
 */
@Route(path = "/module_main/activity/SearchDynamicActivity")
class SearchDynamicActivity : BaseActivity<SearchTabBinding, BaseViewModel>() {

    lateinit var mFragments: ArrayList<Fragment>
    val tabTitles = arrayListOf("动态")
    val tabTextSize = 13f
    val tabSelectedTextSize = 14f
    val searchHistory = ArrayList<String>()

    override fun initViewBinding(): SearchTabBinding {
        return SearchTabBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
    }

    override fun initData() {
        mFragments = ArrayList()
        // The results page comes from the router path. It is the only page and matches the single
        // tab title.
        mFragments.add(AppUtils.buildPostcard("/module_main/fragment/SearchDynamicFragment").navigation() as Fragment)
    }

    override fun initView() {
        mViewBinding.pager.adapter = TabFragmentAdapter(this, mFragments, tabTitles)
        //设置为离屏缓存，一次性缓存所有的页面
        mViewBinding.pager.offscreenPageLimit = mFragments.size
        // ViewPager2 keeps its pages in a RecyclerView as the first child. The type is checked
        // before the overscroll change.
        val view = mViewBinding.pager.getChildAt(0)//tab左右滑动关闭弹簧效果
        if (view is RecyclerView) {
            view.overScrollMode = View.OVER_SCROLL_NEVER
        }
        TabLayoutMediator(mViewBinding.tabs, mViewBinding.pager, true, AdapterClickListener(this, 2)).attach()
        mViewBinding.tabs.addOnTabSelectedListener(TabStyleListener(this, 6))
        val searchBar = mViewBinding.toolbar
        searchBar.etSearch.isFocusable = true
        searchBar.etSearch.isCursorVisible = true
        searchBar.etSearch.isFocusableInTouchMode = true
        searchBar.etSearch.hint = "请输入搜索内容"
        searchBar.searchListener = CommonSearchToolBar.OnSearchListener { doSearch(it) }
        // Clearing the text goes back from the results to the history.
        searchBar.etSearch.doAfterTextChanged {
            if (it.isNullOrEmpty()) {
                mViewBinding.leftPanel.visibility = View.VISIBLE
                mViewBinding.rightPanel.visibility = View.GONE
            }
        }
        mViewBinding.titleText.setOnClickListener(NavigationClickListener(6))
        mViewBinding.icon.setOnClickListener {
            // Clears the list in memory, redraws the empty flow, and stores "[]" so the next open
            // also starts empty.
            searchHistory.clear()
            mViewBinding.flowLayout.setData(R.layout.item_text_inner_view, searchHistory, DynamicItemBinder(this, 1) as (View, Int, Any, List<Any>) -> Unit)
            SpUtils.put("[]", "search_dynamic_history")
        }
        // "[]" is the default when nothing is stored, so a first open parses to an empty list.
        val history = SpUtils.get("[]", "search_dynamic_history") as String
        val historyList = AppUtils.gson.fromJson<List<String>>(history, object : TypeToken<List<String>>() {}.type)
        searchHistory.addAll(historyList)
        mViewBinding.flowLayout.setData(R.layout.item_text_inner_view, searchHistory, DynamicItemBinder(this, 1) as (View, Int, Any, List<Any>) -> Unit)
    }

    fun doSearch(keyword: String) {
        // Jumps to the only results page without animation.
        mViewBinding.pager.setCurrentItem(0, false)
        // postValue delivers on the main thread later, not within this call.
        LiveDataBus.get().channel("keyword").postValue(keyword)
        // The panel switch comes after setText because the text watcher runs inside setText. For
        // an empty keyword the watcher would show the history, and the two lines below decide the
        // final state.
        mViewBinding.toolbar.etSearch.setText(keyword)
        // Puts the cursor at the end of the keyword.
        mViewBinding.toolbar.etSearch.setSelection(keyword.length)
        AppUtils.hideSoftKeyboard(mViewBinding.toolbar.etSearch, this, false)
        mViewBinding.leftPanel.visibility = View.GONE
        mViewBinding.rightPanel.visibility = View.VISIBLE
        //存储搜索记录
        if (searchHistory.contains(keyword) || TextUtils.isEmpty(keyword)) return
        searchHistory.add(keyword)
        mViewBinding.flowLayout.setData(R.layout.item_text_inner_view, searchHistory, DynamicItemBinder(this, 1) as (View, Int, Any, List<Any>) -> Unit)
        // The whole list is rewritten as JSON on each new keyword.
        SpUtils.put(AppUtils.gson.toJson(searchHistory, object : TypeToken<List<String>>() {}.type), "search_dynamic_history")
    }

    /**
     * While results are visible, back clears the search text instead of leaving the screen.
     */
    override fun onBackPressed() {
        // Clearing the text makes the watcher show the history again, so a second back leaves the
        // screen.
        if (mViewBinding.rightPanel.visibility == View.VISIBLE) {
            mViewBinding.toolbar.etSearch.setText("")
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Resets the shared "keyword" channel to "" so the last keyword does not stay on it after
        // this screen.
        LiveDataBus.get().channel("keyword").postValue("")
        super.onDestroy()
    }

    companion object {
        const val state = 0
    }
}
