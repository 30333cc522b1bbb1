/*
 * Drives the profile screen: it shows a logged-out card or a user card, fills the user card from a
 * UserInfoData, and wires throttled click streams on its rows to navigation or sign-in handlers.
 * initView sets the logged-out layout, status-bar padding, the click handlers and the
 * more-function grid. initData then paints from the cached UserInfoHold.userInfo, and onResume
 * asks the view model for fresh data. View-model and login-status LiveData go through
 * MineObserver, whose mode picks the reaction, so refreshed user info comes back into
 * initUserInfo, which also writes it to UserInfoHold.
 */
package lorveBex

import app.adapter.MoreFunctionAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.callbacks.AdapterClickListener
import callback.ItemClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.yang.lib_common.data.UserInfoData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_mine.data.MoreFunctionData
import com.yang.module_mine.viewmodel.MineViewModel
import binding2.MineFragmentBinding
import weldaTo.FunctionObserver
import sign.SignClickListener
import app.common.AppUtils2
import app.common.ImageLoader

@Route(path = "/module_mine/fragment/MineFragment")
class MineFragment: BaseLazyFragment<MineFragmentBinding, MineViewModel>() {

    /**
     * Assigned in initView; because it is lateinit, reading it before then throws.
     */
    lateinit var mMoreFunctionAdapter:MoreFunctionAdapter

    override fun initViewBinding(): MineFragmentBinding {
        // Passing false inflates with the container's layout params without adding the view to it.
        return MineFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun initViewModel() {
        // Each source gets a MineObserver whose mode picks the handling: 0 for user info, 1 for
        // the sign result and 2 for login status. Dynamic-list emissions go to EmptyListAction
        // instead.
        mViewModel.mUserInfoData.observe(this, FunctionObserver(MineObserver(this, 0), 3))
        mViewModel.mDynamicListData.observe(this, FunctionObserver(EmptyListAction, 3))
        mViewModel.mUserSignData.observe(this, FunctionObserver(MineObserver(this, 1), 3))

        // Login status comes from the LiveDataBus channel, not the view model; MineObserver
        // ignores the value and checks AppUtils2.isLoggedIn itself.
        app.livebus.LiveDataBus.get().channel("login_status")
            .observe(this, FunctionObserver(MineObserver(this, 2), 3))
    }

    /**
     * A null user shows only the logged-out card and leaves every field as it was; a non-null user
     * shows the user card and refreshes the fields.
     */
    fun initUserInfo(it: UserInfoData?){
        if (it==null){
            mViewBinding.topCard.visibility = View.GONE
            mViewBinding.middleCard.visibility = View.VISIBLE
        }else{
            mViewBinding.topCard.visibility = View.VISIBLE
            mViewBinding.middleCard.visibility = View.GONE
        }
        it?.let {
            // Writes the latest user back to the holder, so a later initData paints from it.
            UserInfoHold.saveUserInfo(it)
            mViewBinding.nameText.text=it.userName
            // The phone goes through maskPhone before display; the count fields and the balance go
            // through formatCount.
            mViewBinding.idText.text=  AppUtils2.maskPhone(it.phone)
            mViewBinding.levelText.text= AppUtils2.formatCount(it.follow)

            mViewBinding.dateText.text=AppUtils2.formatCount(it.fans)
            mViewBinding.descriptionText.text ="￥${AppUtils2.formatCount(it.balance)}"
            mViewBinding.scoreText.text = AppUtils2.formatCount(it.points)
            // Only a nonzero level recolors the name.
            if (it.level != 0)
            mViewBinding.nameText.setTextColor(requireContext().getColor(2131100295))
            if (it.sign){
                mViewBinding.statusText.text="已签到"
            }else{
                mViewBinding.statusText.text="签到"
            }
            // The row takes clicks only while sign is false, which matches the label set just
            // above.
            mViewBinding.footerRow.setClickable(!it.sign)


            // A null avatar is treated like an empty one, so both fall back to the bundled
            // drawable loaded through Glide.
            val url = it.avatar?:""

            if (url.isEmpty()) Glide.with(requireContext()).load(2131230922).into(mViewBinding.avatarImage)
            else ImageLoader.loadImage(requireContext(), url, mViewBinding.avatarImage)


            Log.i(TAG, "initUserInfo: ssss")
            // Level 0 puts the offer text on itemFour, and any other level clears it, so a level
            // change on refresh leaves no stale text.
            when(it.level){
                0 -> mViewBinding.itemFour.setRightContent("限时优惠,立即开通")

                else -> mViewBinding.itemFour.setRightContent("")
            }
        }

    }

    override fun initView() {
        // Starts in the logged-out layout; initUserInfo or the login-status observer switches the
        // cards later.
        mViewBinding.topCard.visibility = View.GONE
        mViewBinding.middleCard.visibility = View.VISIBLE
        Log.i(TAG, "initView: "+AppUtils2.getStatusBarHeight(requireContext()))
        // Both cards get the status-bar height as top padding so their content sits below it; the
        // sides and bottom get 10dp.
        mViewBinding.middleCard.setPadding(
            AppUtils2.dpToPx(requireContext(),10f),
            AppUtils2.getStatusBarHeight(requireContext()),
            AppUtils2.dpToPx(requireContext(),10f),
            AppUtils2.dpToPx(requireContext(),10f)
        )
        mViewBinding.topCard.setPadding(
            AppUtils2.dpToPx(requireContext(),10f),
            AppUtils2.getStatusBarHeight(requireContext()),
            AppUtils2.dpToPx(requireContext(),10f),
            AppUtils2.dpToPx(requireContext(),10f)
        )
        mViewBinding.itemOne.mBinding.titleText.textSize = 15f
        mViewBinding.itemTwo.mBinding.titleText.textSize = 15f

        // Every click stream goes through AppUtils2.throttleClicks, so quick repeat taps are
        // collapsed before they reach a handler.
        AppUtils2.throttleClicks(mViewBinding.footerRow).subscribe (SignClickListener(mViewBinding, this))
        AppUtils2.throttleClicks(mViewBinding.topCard).subscribe (NavigationConsumer.USER_INFO)
        AppUtils2.throttleClicks(mViewBinding.actionButton).subscribe ( ItemClickListener(this, 22))

        AppUtils2.throttleClicks(mViewBinding.shareButton).subscribe ( NavigationConsumer.ORDER_TAB_0)
        AppUtils2.throttleClicks(mViewBinding.secondRow).subscribe ( NavigationConsumer.ORDER_TAB_1)
        AppUtils2.throttleClicks(mViewBinding.firstRow).subscribe ( NavigationConsumer.ORDER_TAB_2)
        AppUtils2.throttleClicks(mViewBinding.bottomCard).subscribe ( NavigationConsumer.ORDER_TAB_3)
        AppUtils2.throttleClicks(mViewBinding.fourthRow).subscribe (NavigationConsumer.ORDER_TAB_4)
        AppUtils2.throttleClicks(mViewBinding.thirdRow).subscribe (NavigationConsumer.ORDER_TAB_5)
        AppUtils2.throttleClicks(mViewBinding.itemTwo).subscribe (NavigationConsumer.ADDRESS_LIST)
        AppUtils2.throttleClicks(mViewBinding.leftColumn).subscribe (NavigationConsumer.USER_INFO_2)
        AppUtils2.throttleClicks(mViewBinding.itemOne).subscribe (NavigationConsumer.SHOP_CAR)

        AppUtils2.throttleClicks(mViewBinding.itemThree).subscribe(NavigationConsumer.SHOP_CAR_2)
        AppUtils2.throttleClicks(mViewBinding.centerColumn).subscribe(NavigationConsumer.FRIEND_ALL)
        AppUtils2.throttleClicks(mViewBinding.rightColumn).subscribe(NavigationConsumer.FRIEND_NEW)


        // Three entries in a four-column grid fit in one row; each holds an icon resource, a title
        // and an ARouter path.
        val datas = ArrayList<MoreFunctionData>()
        datas.add(MoreFunctionData(2131230979,"投诉/反馈","/module_mine/activity/SuggestionActivity",""))
        datas.add(MoreFunctionData(2131230917,"关于App","/module_mine/activity/AboutActivity",""))
        datas.add(MoreFunctionData(2131230974,"设置","/module_mine/activity/SettingActivity",""))

        mMoreFunctionAdapter= MoreFunctionAdapter()
        mMoreFunctionAdapter.submitList(datas)
        // The cast fits AdapterClickListener to the adapter's typed listener interface.
        mMoreFunctionAdapter.setOnItemClickListener(AdapterClickListener(this, 15) as com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<MoreFunctionData>)
        mViewBinding.listView.adapter=mMoreFunctionAdapter
        mViewBinding.listView.layoutManager=GridLayoutManager(requireContext(),4)


    }

    override fun initData() {
        // Paints from the cached user first; if that is null, the logged-out card stays.
        initUserInfo(UserInfoHold.userInfo)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first. With no stored userId no request is made;
        // otherwise the result comes back through mUserInfoData.
        val userId = UserInfoHold.userId
        if (userId != null) {
            mViewModel.getUserInfo(userId)
        }
    }

}
