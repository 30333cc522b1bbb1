/*
 * Fragment showing dynamic posts for a search keyword in a two-column staggered grid. initData
 * listens on the bus for the keyword. initView sets up the adapter and grid, then launches
 * LoadDynamicsContinuation in lifecycleScope. initViewModel routes the view model's callback8 to
 * DynamicListActionHandler and like results to LikeResultLambda.
 */
package welsaTro

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter2.DynamicPagingAdapter
import app.binding.SwipeListBinding
import weldaTo.FunctionObserver as LiveDataObserver
import app.livebus.Callbacks
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_main.R
import com.yang.module_main.viewmodel.MainViewModel
import kotlinx.coroutines.launch

@Route(path = "/module_main/fragment/SearchDynamicFragment")
class SearchDynamicFragment : BaseLazyFragment<SwipeListBinding, MainViewModel>() {

    lateinit var rootView: View
    lateinit var mDynamicAdapter: DynamicPagingAdapter

    var position = 0

    override fun initData() {
        // 页面数据初始化方法
        app.livebus.LiveDataBus.get().with<String>("keyword").observe(this, LiveDataObserver( DynamicListActionHandler(this, 0), 6))
    }

    override fun initUIChangeLiveData(): Callbacks = mViewModel.uC

    override fun initView() {
        mDynamicAdapter = DynamicPagingAdapter().apply {
            itemClickListener = DynamicItemClickHandler(this@SearchDynamicFragment,0)
            // This writes straight into clickListeners, so the child view with that id dispatches
            // to DynamicItemClickHandler type 1.
            clickListeners[2131362223]=DynamicItemClickHandler(this@SearchDynamicFragment,1)
        }
        mViewBinding.recyclerView.apply {
            this@apply.adapter = this@SearchDynamicFragment.mDynamicAdapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {})
            // Up to 20 off-screen rows stay cached, so scrolling back to them does not rebind
            // them.
            setItemViewCacheSize(20)
        }
        lifecycleScope.launch {
            // The continuation is called with the launched coroutine's scope and is tied to the
            // fragment's lifecycleScope.
            LoadDynamicsContinuation(this@SearchDynamicFragment)(this)
        }
    }

    override fun initViewBinding(): SwipeListBinding {
        return SwipeListBinding.inflate(layoutInflater, container, false)
    }

    override fun initViewModel() {
        // Type 1 of the same handler class reacts to callback8 from the shared UI-change
        // callbacks.
        mViewModel.uC.callback8.observe(this, LiveDataObserver( DynamicListActionHandler(this,1), 6))
        mViewModel.mLikeDynamicData.observe(this, LiveDataObserver( LikeResultLambda(this) as (Any?) -> Unit, 6))
    }

}
