/*
 * Fragment showing a two-column staggered grid of dynamic posts from a paging flow, with the
 * isLike argument passed to the query. initView creates the adapter and grid, and initData
 * collects pages into that lateinit adapter, so the adapter must exist before the first page
 * arrives. initViewModel observes like results and bus events for like refreshes and new posts.
 * LikeUpdateAction reads likeView and position from here to update one row.
 */
package welsaTro

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter2.DynamicPagingAdapter
import app.binding.ErrorRefreshBinding
import weldaTo.FunctionObserver as LiveDataObserver
import app.chat.ui.MultiActionCallback
import app.livebus.Callbacks
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_main.R
import com.yang.module_main.viewmodel.MainViewModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Route(path = "/module_main/fragment/MainDynamicFragment")
class MainDynamicFragment : BaseLazyFragment<ErrorRefreshBinding, MainViewModel>() {

    var isLike = false
    /**
     * LikeUpdateAction casts this to LottieAnimationView and uses position to find the row to
     * update.
     */
    var likeView: View? = null
    var position = 0

    lateinit var mDynamicAdapter: DynamicPagingAdapter
    override fun initData() {
        // 页面数据初始化方法
        isLike = arguments?.getBoolean("isLike",isLike)?: isLike
        lifecycleScope.launch {
            // collectLatest cancels an unfinished submit when newer PagingData arrives. Collection
            // ends when the fragment's lifecycleScope is cancelled.
            mViewModel.queryDynamicByFlow(isLike).collectLatest { mDynamicAdapter.submitData(it as PagingData<Any>) }
        }
    }

    override fun initUIChangeLiveData(): Callbacks = mViewModel.uC

    override fun initView() {
        mDynamicAdapter = DynamicPagingAdapter().apply {
            // Whole-item clicks go to DynamicItemLambda type 0, and clicks on the child view with
            // that id go to type 1.
            itemClickListener = DynamicItemLambda(this@MainDynamicFragment,0)
            addViewClickListener(2131362223, DynamicItemLambda(this@MainDynamicFragment,1))
        }
        mViewBinding.recyclerView.apply {
            this@apply.adapter = this@MainDynamicFragment.mDynamicAdapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // With no item animator, item updates redraw in place without change animations.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
    }

    override fun initViewBinding(): ErrorRefreshBinding {
        return ErrorRefreshBinding.inflate(layoutInflater, container, false)
    }

    override fun initViewModel() {
        // Each handler is wrapped in a FunctionObserver of type 4 and observed with this fragment
        // as the lifecycle owner.
        mViewModel.mLikeDynamicData.observe(this, LiveDataObserver( LikeUpdateAction(this), 4))
        app.livebus.LiveDataBus.get().with<String>("refresh_main_like").observe(this, LiveDataObserver( DynamicLikeUpdater(this), 4))
        app.livebus.LiveDataBus.get().with<Int>("publish_dynamic").observe(this, LiveDataObserver( MultiActionCallback(this,7), 4))
    }

}
