/*
 * Hosts three routed fragments in a tab pager that cannot be swiped, and wires observers for bus
 * channels and view-model data. When the user's openYoung flag is true, it enforces a usage limit.
 * onPause adds the seconds since the last onResume to a per-day counter stored in SpUtils.
 * onResume starts a new timing window and shows the time-limit dialog between 22:00 and 06:00, or
 * once the stored count reaches 40 minutes. Dialog references are kept in fields so that onResume
 * and onDestroy can dismiss them.
 */
package com.yang.module_main.ui.activity

import android.os.Bundle
import android.view.View
import androidx.camera.camera2.interop.ReplyDefaults
import androidx.fragment.app.Fragment
import app.adapter2.TabFragmentAdapter
import app.binding.TabViewPagerBinding
import weldaTo.FunctionObserver as LiveDataObserver
import app.common.AppUtils2.isLoggedIn
import app.common.AppUtils2.route
import app.common.setThrottledClick
import app.common.toJson
import app.dynamic.AppUpdateDialog
import app.dynamic.LoadingDialog
import app.dynamic.PopupDialog
import app.livebus.LiveDataBus
import app.ui.callbacks.AdapterClickListener
import app.ui.callbacks.DialogConfigurator
import app.ui.callbacks.MainActivityHandler
import app.ui.callbacks.RefreshCallbacks.Companion.refreshMessage as MessageCountCallback
import app.ui.callbacks.PrivacyDialogBinder
import app.ui.callbacks.MainActivityAction as WareListHolder
import app.common.SpUtils
import app.util.ToastUtil
import util.UsageTimer
import welsaTro.TabStyleListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.analytics.MobclickAgent
import com.yang.lib_common.data.AppVersionData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.R
import com.yang.module_main.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList
import java.util.Calendar
import vellarex.ChatWebSocketManager

@Route(path = "/module_main/activity/MainActivity")
class MainActivity : BaseActivity<TabViewPagerBinding, MainViewModel>() {

    companion object {
        const val START_INDEX = 0

        // 버전 업데이트 다이얼로그 표시
        @JvmStatic
        fun showUpdateVersionDialog(activity: MainActivity, data: AppVersionData, content: String) {
            // The version data goes into the fragment arguments as JSON under "data", so the
            // dialog reads it from its own arguments rather than from this call.
            val json = data.toJson()
            val dialog2 = AppUpdateDialog()
            val arg = Bundle()
            arg.putString("data", json)
            dialog2.arguments = arg
            dialog2.bindCallback = DialogConfigurator(dialog2, START_INDEX, content, data)
            // Kept on the activity so onDestroy can dismiss it.
            activity.updateVersionDialog = dialog2
            dialog2.showSafely(activity.supportFragmentManager)
        }
    }

    lateinit var mFragments: ArrayList<Fragment>
    val tabTitles = arrayListOf("首页","消息","我的")
    val tabIcons = arrayListOf(R.drawable.tab_icon_shop_selector,R.drawable.tab_icon_message_selector,R.drawable.tab_icon_mine_selector)
    /**
     * Milliseconds of the last back press; starting at 0 makes the first press always fall in the
     * toast branch, because now - 0 exceeds 1000.
     */
    var lastBackPressedTime = 0L
    var updateVersionDialog: AppUpdateDialog? = null
    /**
     * Non-null while the dialog is shown; resetting it to null is what lets showTimeLimitDialog
     * create a new one.
     */
    var timeLimitDialog: LoadingDialog? = null

    override fun initViewBinding(): TabViewPagerBinding = TabViewPagerBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Every observer here is tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        LiveDataBus.get().channel("refresh_message").observe(this, LiveDataObserver(MainActivityHandler(this,0), 14))
        mViewModel.mMessageCountData.observe(this, LiveDataObserver(MessageCountCallback, 14))
        mViewModel.mAppVersionData.observe(this, LiveDataObserver(MainActivityHandler(this,1), 14))
        LiveDataBus.get().channel("login_status").observe(this , LiveDataObserver(MainActivityHandler(this,2), 14))
        // Null configs are ignored; a non-null one overwrites the stored "app_config" JSON.
        mViewModel.mAppConfigData.observe(this) { config -> config?.let { SpUtils.put(app.common.AppUtils2.gson.toJson(it), "app_config") } }
    }

    /** 시간제한 다이얼로그 표시 */
    fun showTimeLimitDialog() {
        // Stops onResume from stacking a second dialog while the limit still applies.
        if (timeLimitDialog == null) {
            val dialog = LoadingDialog()
            dialog.arguments = Bundle()
            timeLimitDialog = dialog
            dialog.bindCallback = PrivacyDialogBinder(this,1)
            dialog.showSafely(supportFragmentManager)
        }
    }

    override fun onPause() {
        super.onPause()
        if (UserInfoHold.userInfo?.openYoung == true) {
            val now = System.currentTimeMillis()
            // Integer division drops the remainder, e.g. 89,900 ms counts as 89 s, so fractions
            // are lost on each pause.
            val duration = (now - UsageTimer.lastResumeTime) / 1000 // 사용 duration（초）
            val calendar = Calendar.getInstance()
            // Calendar months start at 0, hence the +1; March becomes "03" through the zero
            // padding, which keeps the string comparable with the stored date.
            val todayDate = String.format("%04d-%02d-%02d",
                calendar.get(Calendar.YEAR),
                (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.DAY_OF_MONTH))
            val lastDate = SpUtils.get("", "last_used_date")
            // A different stored date, or the "" default, restarts the count at 0, so a session
            // spanning midnight is credited entirely to the new day.
            var todayUsed = if (todayDate == lastDate) SpUtils.get(0L, "today_used_seconds") else 0L
            todayUsed += duration
            SpUtils.put(todayUsed, "today_used_seconds")
            SpUtils.put(todayDate, "last_used_date")
        }
    }

    override fun onResume() {
        super.onResume()
        // 새로고침 이벤트 발송
        LiveDataBus.get().channel("refresh").postValue("refresh")
        // 메시지 수 조회
        if (UserInfoHold.userId != null) {
            mViewModel.queryAllMessageCount()
        }
        // 已登录 원내 숨김
        if (isLoggedIn()){
            mViewBinding.headerLayout.visibility = View.GONE
        }else{
            mViewBinding.headerLayout.visibility = View.VISIBLE
        }

        if(UserInfoHold.userInfo?.openYoung == true){
            // The window restarts before the limit checks, so time spent behind the dialog is
            // still added at the next onPause.
            UsageTimer.lastResumeTime = System.currentTimeMillis()

            val calendar = Calendar.getInstance()
            val todayDate = String.format("%04d-%02d-%02d",
                calendar.get(Calendar.YEAR),
                (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.DAY_OF_MONTH))
            val lastDate = SpUtils.get("", "last_used_date")
            // Read only for the check below; the counter is written back only in onPause.
            var todayUsed = if (todayDate == lastDate) SpUtils.get(0L, "today_used_seconds") else 0L

            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // Hours 22, 23 and 0–5 are blocked; 6 passes.
            if (hour >= 22 || hour < 6) {
                showTimeLimitDialog()
                // Returning skips the dismissal at the end, so the dialog stays up.
                return
            }

            // 40 minutes is 2400 s: 2399 passes, 2400 blocks.
            if(todayUsed >=  40 * 60L){
                showTimeLimitDialog()
                return
            }
        }

        // Reached when the flag is off or no limit applies; clearing the field allows the dialog
        // to be shown again later.
        timeLimitDialog?.dismissAllowingStateLoss()
        timeLimitDialog = null
    }

    override fun initView() {
        mViewBinding.headerLayout.setThrottledClick(WareListHolder(this,0))
        // 프라이버시协议
        if (!SpUtils.get(false, "has_show_agree_agreement")) {
            val dialog = PopupDialog()
            dialog.bindCallback = PrivacyDialogBinder(this,0)
            dialog.showSafely(supportFragmentManager)
            SpUtils.put(true, "has_show_agree_agreement")
        }
    }

    override fun initData() {
        mFragments = arrayListOf()
        // The fragment order must match the indices of tabTitles and tabIcons.
        mFragments.add(route("/module_main/fragment/ShopFragment").navigation() as Fragment)
        mFragments.add(route("/module_message/fragment/MessageFragment").navigation() as Fragment)
        mFragments.add(route("/module_mine/fragment/MineFragment").navigation() as Fragment)

        val adapter = TabFragmentAdapter(this, mFragments, tabTitles)
        mViewBinding.viewPager.adapter = adapter
        // With swiping disabled, pages change only through the tabs.
        mViewBinding.viewPager.isUserInputEnabled = false
        // Keeps all three pages alive, so switching tabs does not recreate them.
        mViewBinding.viewPager.offscreenPageLimit = mFragments.size
        // 탭
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager,false,AdapterClickListener(this,0)).attach()
        mViewBinding.tabLayout.post(ReplyDefaults(this,22))
        mViewBinding.tabLayout.addOnTabSelectedListener(TabStyleListener(this,4))
        // 생명주기 관찰자 등록 후 연결 시작
        val chatManager = ChatWebSocketManager
        lifecycle.addObserver(chatManager)
        chatManager.startClient()
        // 버전 업데이트
        mViewModel.queryLastAppVersion()
        // 应用配置 (客服 id)，商品页的客服入口读取 "app_config"
        mViewModel.queryAppConfig()
    }


    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // 判断 시간 간격，1초以내的 두 번 클릭
        if (currentTime - lastBackPressedTime > 1000) {
            // 超time重置时间，提示수행退出操作
            lastBackPressedTime = currentTime
            ToastUtil.show(getString(R.string.press_again_to_exit))
        } else {
            // 두 번 클릭，앱을 백그라운드로 이동
            MobclickAgent.onKillProcess(this)
            // Sends the task to the background instead of finishing, after telling the analytics
            // agent the process is ending.
            moveTaskToBack(true)
        }
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if state is
        // already saved.
        updateVersionDialog?.dismissAllowingStateLoss()
        updateVersionDialog = null
        timeLimitDialog?.dismissAllowingStateLoss()
        timeLimitDialog = null
        super.onDestroy()
    }
}
