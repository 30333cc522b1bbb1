/*
 * Shows a user's posts as a two-column staggered paging list, either the signed-in user's or those
 * of the userId passed in arguments. initView works out whose profile it is, wires the adapter and
 * its click actions, then collects paged data from the view model into the adapter. initViewModel
 * connects view model and bus events to the refresh and like actions, which read and write this
 * fragment's public fields. The long-press delete menu is attached only on one's own profile.
 */
package lorveBex

import app.adapter2.DynamicPagingAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import binding2.MineDynamicBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.livebus.LiveDataBus
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_mine.R
import com.yang.module_mine.viewmodel.MineViewModel
import app.common.AppUtils2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.livebus.Callbacks
import weldaTo.FunctionObserver

@Route(path = "/module_mine/fragment/MineDynamicFragment")
class MineDynamicFragment : BaseLazyFragment<MineDynamicBinding, MineViewModel>() {


    /**
     * Each setupRecyclerView call replaces it, and the actions read it through the fragment on
     * every call, so they always use the current adapter.
     */
    lateinit var dynamicAdapter: DynamicPagingAdapter

    var selectedPosition: Int = 0

    /**
     * Null until a like is sent; it then holds that card's animation view.
     */
    var likeView: View? = null

    var isOwnProfile: Boolean = false

    /**
     * Falls back to an empty string when no signed-in id is held.
     */
    var userId: String = UserInfoHold.userId ?: ""

    override fun initData() {}

    override fun initUIChangeLiveData(): Callbacks = mViewModel.uC

    override fun initView() {
        // A missing arguments bundle or key keeps the default id.
        userId = arguments?.getString("userId") ?: userId
        // Must run before setupRecyclerView, which reads isOwnProfile to decide whether to attach
        // the long-press listener.
        isOwnProfile = UserInfoHold.userId == userId
        setupRecyclerView()

        setupRecyclerView()
        // The coroutine belongs to lifecycleScope, so the collection below stops when the
        // fragment's lifecycle ends.
        lifecycleScope.launch {
            AppUtils2.bindPagingRefresh(
                dynamicAdapter,
                mViewBinding.refreshLayout,
                mViewBinding.errorView
            )
            // collectLatest cancels handling of an older PagingData as soon as a newer one is
            // emitted.
            mViewModel.queryMineDynamic(userId).collectLatest {
                dynamicAdapter.submitData(it)
            }
        }
    }

    override fun initViewBinding() = MineDynamicBinding.inflate(layoutInflater, container, false)

    fun setupRecyclerView() {
        dynamicAdapter = DynamicPagingAdapter()

        mViewBinding.recyclerView.apply {
            adapter = dynamicAdapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setItemViewCacheSize(20)
            addOnScrollListener(DynamicScrollListener())
        }

        if (isOwnProfile) {
            dynamicAdapter.longClickListener = DynamicItemClickAction(this, 0)
        }
        dynamicAdapter.itemClickListener = DynamicItemClickAction(this, 1)
        // Only the lavLike view inside each card triggers the like action, not the whole card.
        dynamicAdapter.addViewClickListener(R.id.lavLike, DynamicItemClickAction(this, 2))
    }

    override fun initViewModel() {
        mViewModel.uC.callback8.observe(this, FunctionObserver(DynamicRefreshAction(this, 0), 2))
        mViewModel.mDynamicData.observe(this, FunctionObserver(LikeToggleAction(this), 2))
        mViewModel.mDeleteDynamicStatusData.observe(this, FunctionObserver(DynamicRefreshAction(this, 1), 2))
        // Any publish notice on this bus channel reloads the list; the event value is ignored.
        LiveDataBus.get()
            .channel("publish_dynamic")
            .observe(this, FunctionObserver(DynamicRefreshAction(this, 2), 2))
    }

}
