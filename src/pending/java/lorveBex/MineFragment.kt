package lorveBex

import adapter.MoreFunctionAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import callback.AdapterClickListener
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

    lateinit var mMoreFunctionAdapter:MoreFunctionAdapter

    override fun initViewBinding(): MineFragmentBinding {
        return MineFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun initViewModel() {
        // Modes 0, 1 and 2 select user info, sign result and login status handling in
        // MineObserver; each source needs its own mode.
        mViewModel.mUserInfoData.observe(this, FunctionObserver(MineObserver(this, 0), 3))
        mViewModel.mDynamicListData.observe(this, FunctionObserver(EmptyListAction.instance, 3))
        mViewModel.mUserSignData.observe(this, FunctionObserver(MineObserver(this, 1), 3))

        app.livebus.LiveDataBus.get().channel("login_status")
            .observe(this, FunctionObserver(MineObserver(this, 2), 3))
    }

    /**
     * A null user shows the logged-out panel and returns without touching the other fields, so
     * they keep whatever was last shown.
     */
    fun initUserInfo(it: UserInfoData?){
        if (it==null){
            mViewBinding.clLoggedIn.visibility = View.GONE
            mViewBinding.clLoggedOut.visibility = View.VISIBLE
        }else{
            mViewBinding.clLoggedIn.visibility = View.VISIBLE
            mViewBinding.clLoggedOut.visibility = View.GONE
        }
        it?.let {
            UserInfoHold.saveUserInfo(it)
            mViewBinding.tvUserName.text=it.userName
            mViewBinding.tvPhone.text=  AppUtils2.maskPhone(it.phone)
            mViewBinding.tvAttentionCount.text= AppUtils2.formatCount(it.follow)

            mViewBinding.tvFanCount.text=AppUtils2.formatCount(it.fans)
            mViewBinding.tvBalance.text ="￥${AppUtils2.formatCount(it.balance)}"
            mViewBinding.tvPoints.text = AppUtils2.formatCount(it.points)
            // The color is only set, never reset, so a later level of 0 keeps the previous color.
            if (it.level != 0)
            mViewBinding.tvUserName.setTextColor(requireContext().getColor(2131100295))
            if (it.sign){
                mViewBinding.tvSign.text="已签到"
            }else{
                mViewBinding.tvSign.text="签到"
            }
            // Once signed in, the sign row stops taking clicks until a user with sign false is
            // shown again.
            mViewBinding.llSign.setClickable(!it.sign)


            // A null avatar is treated like an empty one and falls back to the bundled drawable
            // instead of a network load.
            val url = it.avatar?:""

            if (url.isEmpty()) Glide.with(requireContext()).load(2131230922).into(mViewBinding.sivHead)
            else ImageLoader.loadImage(requireContext(), url, mViewBinding.sivHead)


            Log.i(TAG, "initUserInfo: ssss")
            when(it.level){
                0 -> mViewBinding.icvVip.setRightContent("限时优惠,立即开通")

                else -> mViewBinding.icvVip.setRightContent("")
            }
        }

    }

    override fun initView() {
        // Starts in the logged-out state until initData or an observer reports a user.
        mViewBinding.clLoggedIn.visibility = View.GONE
        mViewBinding.clLoggedOut.visibility = View.VISIBLE
        Log.i(TAG, "initView: "+AppUtils2.getStatusBarHeight(mContext))
        // The top padding is the status bar height, so content starts below it; the other sides
        // use 10dp.
        mViewBinding.clLoggedOut.setPadding(
            AppUtils2.dpToPx(mContext,10f),
            AppUtils2.getStatusBarHeight(mContext),
            AppUtils2.dpToPx(mContext,10f),
            AppUtils2.dpToPx(mContext,10f)
        )
        mViewBinding.clLoggedIn.setPadding(
            AppUtils2.dpToPx(mContext,10f),
            AppUtils2.getStatusBarHeight(mContext),
            AppUtils2.dpToPx(mContext,10f),
            AppUtils2.dpToPx(mContext,10f)
        )
        mViewBinding.icvAfterSale.mBinding.tvTitle.textSize = 15f
        mViewBinding.icvHelpCenter.mBinding.tvTitle.textSize = 15f

        // Every click target goes through throttleClicks, so repeated taps within its window do
        // not open duplicate screens or send duplicate sign requests.
        AppUtils2.throttleClicks(mViewBinding.llSign).subscribe (SignClickListener(mViewBinding, this))
        AppUtils2.throttleClicks(mViewBinding.clLoggedIn).subscribe (MineAction.profile)
        AppUtils2.throttleClicks(mViewBinding.tvLogin).subscribe ( ItemClickListener(this, 22))

        AppUtils2.throttleClicks(mViewBinding.tvAllOrder).subscribe ( MineAction.allOrder)
        AppUtils2.throttleClicks(mViewBinding.cslObligation).subscribe ( MineAction.obligation)
        AppUtils2.throttleClicks(mViewBinding.cslDelivery).subscribe ( MineAction.delivery)
        AppUtils2.throttleClicks(mViewBinding.cslDeliveryEd).subscribe ( MineAction.deliveryEd)
        AppUtils2.throttleClicks(mViewBinding.cslSignFor).subscribe (MineAction.signFor)
        AppUtils2.throttleClicks(mViewBinding.cslService).subscribe (MineAction.service)
        AppUtils2.throttleClicks(mViewBinding.icvHelpCenter).subscribe (MineAction.helpCenter)
        AppUtils2.throttleClicks(mViewBinding.llDynamic).subscribe (MineAction.dynamic)
        AppUtils2.throttleClicks(mViewBinding.icvAfterSale).subscribe (MineAction.afterSale)

        AppUtils2.throttleClicks(mViewBinding.icvMyCollection).subscribe(MineAction.collection)
        AppUtils2.throttleClicks(mViewBinding.llAttention).subscribe(MineAction.attention)
        AppUtils2.throttleClicks(mViewBinding.llFan).subscribe(MineAction.fan)


        // Each entry pairs an icon resource with a label and a route path for the adapter's click
        // listener.
        val datas = ArrayList<MoreFunctionData>()
        datas.add(MoreFunctionData(2131230979,"投诉/反馈","/module_mine/activity/SuggestionActivity",""))
        datas.add(MoreFunctionData(2131230917,"关于App","/module_mine/activity/AboutActivity",""))
        datas.add(MoreFunctionData(2131230974,"设置","/module_mine/activity/SettingActivity",""))

        mMoreFunctionAdapter= MoreFunctionAdapter()
        mMoreFunctionAdapter.submitList(datas)
        mMoreFunctionAdapter.clickListener = AdapterClickListener(this, 15)
        mViewBinding.rvMoreFunction.adapter=mMoreFunctionAdapter
        // Four columns, so the three entries fit on a single row.
        mViewBinding.rvMoreFunction.layoutManager=GridLayoutManager(requireContext(),4)


    }

    override fun initData() {
        // Shows the held user first so the page is filled before the refresh started in onResume
        // returns.
        initUserInfo(UserInfoHold.userInfo)
    }

    override fun onResume() {
        super.onResume()
        val userId = UserInfoHold.userId
        // Without a stored user id no refresh is requested, and the page stays as initData left
        // it.
        if (userId != null) {
            mViewModel.getUserInfo(userId)
        }
    }

}
