/*
 * Hosts a tabbed shop page. initView builds one recommended tab whose fragment comes from the
 * router, binds it to a ViewPager2 through TabFragmentAdapter, and links the pager to the tab
 * layout. The first toolbar icon is shown only when the held user is an admin. That check runs at
 * view setup and again on every resume. The tab titles and fragment list are index-aligned, so a
 * new tab needs both a title and a fragment.
 */
package welsaTro

import app.adapter2.TabFragmentAdapter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.TabPagerBinding3
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_main.viewmodel.MainViewModel
import app.common.AppUtils2
import app.dynamic.NavigationClickListener
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 商城碎片。
 *
 */
@Route(path = "/module_main/fragment/ShopFragment")
class ShopFragment : BaseLazyFragment<TabPagerBinding3, MainViewModel>() {
    
    /**
     * Tab标题数组。
     */
    val tabTitles = arrayListOf("推荐")
    
    /**
     * Fragment集合。
     */
    private lateinit var mFragments: ArrayList<Fragment>
    
    /**
     * 选中时的文本大小。
     */
    val selectedTextSize = 15f
    
    /**
     * 未选中的文本大小。
     */
    val normalTextSize = 14f
    
    /**
     * 创建ViewBinding。
     *
     * @return ViewBinding对象
     */
    override fun initViewBinding(): ViewBinding =
        TabPagerBinding3.inflate(layoutInflater, container, false)
    
    /**
     * 创建ViewModel。
     */
    override fun initViewModel() {
    }
    
    /**
     * 创建UI变化LiveData。
     *
     * @return UI变化LiveData
     */
    override fun initUIChangeLiveData() = (mViewModel as MainViewModel).uC
    
    /**
     * 加载数据。
     */
    override fun initData() {
    }
    
    /**
     * 初始化视图。
     */
    override fun initView() {
        val binding = mViewBinding as TabPagerBinding3
        binding.secondIcon.setOnClickListener(NavigationClickListener(3))
        binding.secondIcon.setOnClickListener(NavigationClickListener(4))
        binding.firstIcon.setOnClickListener(NavigationClickListener(5))
        // Null user info hides the icon; otherwise isAdmin picks between visible and gone.
        if (UserInfoHold.userInfo == null) {
            binding.firstIcon.visibility = View.GONE
        } else {
            binding.firstIcon.visibility =
                if (UserInfoHold.userInfo!!.isAdmin) View.VISIBLE else View.GONE
        }
        mFragments = arrayListOf()
        
        // The router result is cast to Fragment, so a null or non-fragment result throws here.
        mFragments.add(
            AppUtils2.route("/module_main/fragment/ShopSuggestFragment")
                .withString("type", "")
                .navigation() as Fragment
        )
        
        
        binding.viewPager.adapter = TabFragmentAdapter(this, mFragments, tabTitles)
        // The limit equals the fragment count, so every tab's page stays alive; with the single
        // fragment it is 1.
        binding.viewPager.offscreenPageLimit = mFragments.size
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; turning off its
        // overscroll removes the edge glow.
        val recyclerView = binding.viewPager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        val textSizeStrategy = TabTextStrategy(this, 24)
        // Passing true as autoRefresh makes the mediator rebuild the tabs when the adapter's data
        // changes; TabTextStrategy sets up each tab as it is created.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, textSizeStrategy).attach()
        binding.tabLayout.addOnTabSelectedListener(TabStyleListener(this, 2))
    }
    
    /**
     * Repeats the admin check from initView each time the fragment resumes, so the icon follows
     * the current user info.
     */
    override fun onResume() {
        super.onResume()
        if (UserInfoHold.userInfo == null) {
            (mViewBinding as TabPagerBinding3).firstIcon.visibility = View.GONE
        } else {
            (mViewBinding as TabPagerBinding3).firstIcon.visibility =
                if (UserInfoHold.userInfo!!.isAdmin) View.VISIBLE else View.GONE
        }
    }
}
