/*
 * Hosts two tabbed pages of the same routed fragment, one with isLike false and one with isLike
 * true, and in young mode tracks a daily usage allowance. initView builds the page list and wires
 * the pager, tab layout and mediator. When the user's openYoung flag is set, onResume shows the
 * bottom bar and starts one timer coroutine. Otherwise it hides the bar and cancels the timer.
 * Remaining seconds are recomputed from a stored date and a stored used-seconds count only while
 * the field is 0.
 */
package welsaTro

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.TabFragmentAdapter
import app.binding.TabPagerBinding as TabPagerBinding2
import app.common.AppUtils2
import app.dynamic.NavigationClickListener
import app.common.SpUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_main.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.coroutine.CoroutineLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import java.util.Calendar

@Route(path = "/module_main/fragment/MainFragment")
class MainFragment : BaseLazyFragment<TabPagerBinding2, MainViewModel>() {
    /**
     * Seconds left in today's allowance. A value of 0 means either not yet computed or used up,
     * and in both cases onResume recomputes it.
     */
    var youngModeRemainingSeconds = 0
    var timerJob: Job? = null
    lateinit var mFragments: ArrayList<Fragment>
    var pageIndex = 0
    val titleSize = 14f
    val selectedTextSize = 15f
    val tabTitles = arrayListOf("推荐", "喜欢")

    override fun initViewBinding() = TabPagerBinding2.inflate(layoutInflater, container, false)
    override fun initUIChangeLiveData() = mViewModel.uC
    override fun initViewModel() {}
    override fun initData() {}
    override fun initView() {
        mViewBinding.shareImage.setOnClickListener(NavigationClickListener(1))
        mViewBinding.backImage.setOnClickListener(NavigationClickListener(2))

        mFragments = arrayListOf<Fragment>().apply {
            add(
                AppUtils2.buildRoute("/module_main/fragment/MainDynamicFragment")
                    .withBoolean("isLike", false).navigation() as Fragment
            )

            add(
                AppUtils2.buildRoute("/module_main/fragment/MainDynamicFragment")
                    .withBoolean("isLike", true).navigation() as Fragment
            )
        }

        mViewBinding.viewPager.adapter = TabFragmentAdapter(this, mFragments, tabTitles)
        // Keeps every page alive; with the two pages built above, the limit is 2.
        mViewBinding.viewPager.offscreenPageLimit = mFragments.size
        // The overscroll effect is turned off only when the pager's first child is a RecyclerView.
        val recyclerView = mViewBinding.viewPager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager, true, MainFragmentCallback(this)).attach()
        mViewBinding.tabLayout.addOnTabSelectedListener(TabStyleListener(this, 1))
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val requestPushLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MainFragmentCallback(this))

    override fun onResume() {
        super.onResume()
        val userInfo = UserInfoHold.userInfo
        if (userInfo?.openYoung == true) {
            mViewBinding.bottomBar.visibility = View.VISIBLE
            if (youngModeRemainingSeconds == 0) {
                val now = Calendar.getInstance()
                val dateStr = String.format(
                    "%04d-%02d-%02d",
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH) + 1,
                    now.get(Calendar.DAY_OF_MONTH)
                )
                // The cast throws if the stored value is not a String.
                val lastDate = SpUtils.get("", "last_used_date") as String
                val usedSeconds = if (dateStr == lastDate) {
                    (SpUtils.get(0L, "today_used_seconds") as Long
                    )
                } else {
                    0L
                }
                // The allowance is 2400 seconds a day. For example, 600 seconds used today leaves
                // 1800, and 3000 used clamps to 0. A stored date other than today counts as 0
                // used, which leaves 2400.
                youngModeRemainingSeconds = (2400L - usedSeconds).coerceAtLeast(0L).toInt()
            }
            // The null check stops repeated resumes from launching a second timer.
            if (timerJob == null) {
                timerJob = CoroutineLauncher.launch(
                    coroutineScope = lifecycleScope,
                    context = Dispatchers.Default)
                { loop(false) { timerJob?.cancel() }}
            }
        } else {
            mViewBinding.bottomBar.visibility = View.GONE
            timerJob?.cancel(null)
            // Cleared so that a later resume in young mode can launch a new timer.
            timerJob = null
        }
    }
}
