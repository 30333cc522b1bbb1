/*
 * Paged friend list for the list type given in the intent, with pull to refresh and load more
 * driven by MineViewModel.pageNum and queryFriend. Results arrive through mFriendData and replace
 * the adapter's whole list. A friendListEvent, a tap on the error view or a refresh queries again.
 * Clicks on child views call unFollow or deleteFans for the tapped row.
 */
package com.yang.module_mine.ui.activity

import adapter.FriendAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_mine.R
import com.yang.module_mine.viewmodel.MineViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout as SmartRefreshListener

import app.common.AppUtils2 as AppUtils

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as CommentListener
import com.yang.module_mine.data.FriendData
import ext.setOnClick
import ext.addChildClickViewIds

import binding2.RefreshListBinding as FriendBinding

@Route(path = "/module_mine/activity/FriendActivity")
class FriendActivity : BaseActivity<FriendBinding, MineViewModel>(), CommentListener {

    lateinit var mFriendAdapter: FriendAdapter

    /**
     * Read from the intent extra "type" in initData and reused for every query and for the toolbar
     * title. Any value other than TYPE_FOLLOW gets the fans title.
     */
    var type = TYPE_FOLLOW

    companion object {
        const val TYPE_FOLLOW = 0
    }

    override fun onLoadMore(refreshLayout: SmartRefreshListener) {
        // Advances the page before querying, so pageNum 1 becomes 2 and page 2 is fetched.
        mViewModel.pageNum++
        mViewModel.queryFriend(type)
    }

    override fun onRefresh(refreshLayout: SmartRefreshListener) {
        mViewModel.pageNum = 1
        mViewModel.queryFriend(type)
    }

    /** Reload from the error view: queries the first page again, like a pull to refresh. */
    fun bindRefreshLayout(refreshLayout: SmartRefreshListener) = onRefresh(refreshLayout)

    override fun initViewModel() {
        mViewModel.mFriendData.observe(this) {
            mFriendAdapter.submitList(it as List<FriendData>?)
        }
        // Queries again with the current pageNum, not page 1, so after page 3 has loaded this
        // event fetches page 3.
        mViewModel.uC.friendListEvent.observe(this) {
            mViewModel.queryFriend(type)
        }
    }

    override fun initData() {
        type = intent.getIntExtra("type", TYPE_FOLLOW)
        mViewModel.queryFriend(type)
    }

    override fun initView() {
        //设置适配器
        mFriendAdapter = FriendAdapter()
        // A negative position is ignored before items is indexed.
        mFriendAdapter.setOnItemChildClickListener { _, _, position ->
            if (position < 0) return@setOnItemChildClickListener
            mViewModel.unFollow(mFriendAdapter.items[position].friendId, position)
        }
        mFriendAdapter.addChildClickViewIds(R.id.btn_action) {
            mViewModel.deleteFans(mFriendAdapter.items[it].friendId)
        }
        mViewBinding.recyclerView.adapter = mFriendAdapter

        //刷新控件
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mViewBinding.toolBar.mBinding.nameText.text = if (type == TYPE_FOLLOW) {
            "已关注" + "(${UserInfoHold.userInfo?.let { AppUtils.formatCount(it.follow) }})"
        } else {
            "已圈粉" + "(${UserInfoHold.userInfo?.let { AppUtils.formatCount(it.fans) }})"
        }

        mViewBinding.errorView.setOnClick {
            mViewModel.queryFriend(type)
        }
    }
}
