/*
 * Detail screen for one dynamic post, whose id arrives as the "id" intent extra. initData sends
 * two requests: one for the post details and one for the first page of comments. Results come back
 * through the six LiveData observers registered in initViewModel, and each observer is wrapped in
 * LiveDataObserver with the same value 11. initView sets status-bar padding, attaches the click
 * and editor listeners, and builds the comment adapter with its child-click handlers. The page
 * state is kept in public mutable fields, and each listener or observer is given the activity
 * instance.
 */
package com.yang.module_main.ui.activity

import android.view.View
import app.adapter.DynamicMessageAdapter
import app.ui.callbacks.AppBarOffsetListener
import app.ui.callbacks.DialogBindingAction
import app.ui.callbacks.DynamicActionHandler
import app.ui.callbacks.DynamicDetailClickListener
import app.ui.callbacks.DynamicDetailObserver
import app.ui.callbacks.DynamicMessageClickListener as DynamicMessageItemListener
import app.ui.callbacks.DynamicMessageObserver
import app.ui.callbacks.CommentLoadCallback
import app.ui.callbacks.UserInfoNavigator as UserInfoNavigatorProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.DynamicMessageData
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.R
import com.yang.module_main.viewmodel.MainViewModel
import app.common.AppUtils2 as AppUtils
import app.common.BottomSheetHelper
import app.binding.HomeBinding as ActivityDynamicDetailBinding
import app.ui.listeners.SearchEditorActionListener
import weldaTo.FunctionObserver as LiveDataObserver
import app.chat.ui.CaptureFragment as SwitchAction

/**
 * 动态详情页面
 */
@Route(path = "/module_main/activity/DynamicDetailActivity")
class DynamicDetailActivity : BaseActivity<ActivityDynamicDetailBinding, MainViewModel>() {

    /**
     * Set in initData; when the intent has no "id" extra, it is an empty string, and that value is
     * still sent to both queries.
     */
    var mDynamicId = ""

    /**
     * Starts at -1, which no adapter position can equal because positions begin at 0.
     */
    var mSelectedItemPosition: Int = -1

    var mEditingPosition = -1

    /**
     * Two slots, the size that View.getLocationOnScreen and getLocationInWindow need for x and y.
     */
    val location = IntArray(2)
    /**
     * The first comment request uses page 1, while mCurrentPage starts at 0.
     */
    val mFirstPage = 1
    var mDynamicMessageData: DynamicMessageData? = null
    var mIsLoading = false
    var mCurrentPage = 0
    lateinit var mDynamicMessageAdapter: DynamicMessageAdapter
    var mHeaderView: View? = null
    var mScrollOffset = 0f
    var mLastScrollY = 0

    var mReportPosition = 0

    var mPendingPosition = 0

    override fun finish() {
        super.finish()
        // Passing 0 for both arguments closes the screen with no transition animation.
        overridePendingTransition(0, 0)
    }

    override fun initViewBinding(): ActivityDynamicDetailBinding {
        return ActivityDynamicDetailBinding.inflate(layoutInflater)
    }

    /**
     * Four of these observers use the same DynamicDetailObserver class and differ only by the
     * index 0 to 3; the other two use their own callback classes.
     */
    override fun initViewModel() {
        // 观察 动态详情
        mViewModel.mDynamicDetailData.observe(this, LiveDataObserver(DynamicDetailObserver(this, 0), 11))

        // 观察 点赞动态
        mViewModel.mLikeDynamicData.observe(this, LiveDataObserver(DynamicDetailObserver(this, 1), 11))

        // 观察 获取动态评论消息列表
        mViewModel.mDynamicMessageListData.observe(this, LiveDataObserver(DynamicDetailObserver(this, 2), 11))

        // 观察 获取动态评论消息
        mViewModel.mDynamicMessageData.observe(this, LiveDataObserver(CommentLoadCallback(this), 11))

        // 观察 获取动态评论点赞
        mViewModel.mDynamicMessageLikeData.observe(this, LiveDataObserver(DynamicMessageObserver(this), 11))

        // 观察 获取动态评论列表
        mViewModel.mDynamicMessageItemListData.observe(this, LiveDataObserver(DynamicDetailObserver(this, 3), 11))
    }

    override fun initData() {
        // getStringExtra returns null when the extra is absent, and the elvis operator turns that
        // into an empty string.
        mDynamicId = intent.getStringExtra("id") ?: ""
        // 获取动态详情
        mViewModel.queryDynamicDetail(mDynamicId)
        // 获取动态评论列表
        mViewModel.queryDynamicComment(mDynamicId, mFirstPage)
    }

    override fun initView() {
        BottomSheetHelper().setup(mViewBinding.root, true, DialogBindingAction.noopBoolInt)
        //初始化内边距
        mViewBinding.content.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0)

        mViewBinding.bottomBar.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0)

        // 设置 AppBar 偏移量监听器
        mViewBinding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))

        // Four views share DynamicDetailClickListener, and the index 0 to 3 tells them apart;
        // searchInput also gets an editor-action listener below.
        mViewBinding.logoImage.setOnClickListener(DynamicDetailClickListener(this, 0))
        mViewBinding.favoriteButton.setOnClickListener(DynamicDetailClickListener(this, 1))
        mViewBinding.loadingAnim.setOnClickListener(DynamicDetailClickListener(this, 2))
        mViewBinding.searchInput.setOnClickListener(DynamicDetailClickListener(this, 3))
        AppUtils.setOnDebouncedClickListener(mViewBinding.shareButton, SwitchAction(this, 14))
        mViewBinding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 1))
        //初始化动态评论适配器
        mDynamicMessageAdapter = DynamicMessageAdapter()
        mViewBinding.recyclerView.adapter = mDynamicMessageAdapter
        // 为动态评论列表添加子视图点击事件
        mDynamicMessageAdapter.apply {
            // The five child view ids map to listener indexes 2, 3, 4, 0 and 1, so the order of
            // registration does not follow the index order.
            addOnItemChildClickListener(
                R.id.actionText,
                DynamicMessageItemListener(this@DynamicDetailActivity, 2)
            )

            addOnItemChildClickListener(
                R.id.thirdRow,
                DynamicMessageItemListener(this@DynamicDetailActivity, 3)
            )

            addOnItemChildClickListener(
                R.id.firstRow,
                DynamicMessageItemListener(this@DynamicDetailActivity, 4)
            )

            addOnItemChildClickListener(
                R.id.animationView,
                DynamicMessageItemListener(this@DynamicDetailActivity, 0)
            )

            addOnItemChildClickListener(
                R.id.avatarImage,
                DynamicMessageItemListener(this@DynamicDetailActivity, 1)
            )
            // The avatar handler is the shared instance from UserInfoNavigatorProvider, while the
            // like and reply handlers are new DynamicActionHandler objects, with indexes 0 and 1,
            // tied to this activity.
            onAvatarClick = UserInfoNavigatorProvider.userInfoNavigator

            onLikeClick = DynamicActionHandler(this@DynamicDetailActivity, 0)

            onReplyClick = DynamicActionHandler(this@DynamicDetailActivity, 1)
        }

    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
