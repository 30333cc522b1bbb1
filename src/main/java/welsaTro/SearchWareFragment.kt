/*
 * Lists search results as a two-column vertical staggered grid. initView creates the adapter,
 * routes item clicks to ActionHandler(this, 1) and starts LoadProductsContinuation in
 * lifecycleScope. The "keyword" bus channel feeds ProductListLambda(this, 0), and the view model's
 * callback8 feeds ProductListLambda(this, 1).
 */
package welsaTro

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_main.viewmodel.MainViewModel
import app.adapter.WareCardAdapter as WareAdapter
import app.binding.SwipeListBinding
import weldaTo.FunctionObserver as LiveDataObserver
import app.dynamic.ActionHandler
import app.livebus.Callbacks
import app.livebus.LiveDataBus
import kotlinx.coroutines.launch

@Route(path = "/module_main/fragment/SearchWareFragment")
class SearchWareFragment : BaseLazyFragment<SwipeListBinding, MainViewModel>() {
    lateinit var mWareAdapter: WareAdapter

    override fun initData() {
    // Observed with this fragment as owner, so keyword updates stop once it is destroyed.
    LiveDataBus.get().channel("keyword").observe(this, LiveDataObserver(ProductListLambda(this,0), 7))
    }

    override fun initUIChangeLiveData(): Callbacks {
        return mViewModel.uC
    }

    override fun initView() {
        mWareAdapter = WareAdapter()
        mWareAdapter.itemClickListener = ActionHandler(this,1)::invoke
        mViewBinding.recyclerView.adapter = mWareAdapter
        mViewBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        // Runs in lifecycleScope, so the load is cancelled when the fragment is destroyed.
        lifecycleScope.launch { LoadProductsContinuation(this@SearchWareFragment)(this) }
    }

    override fun initViewBinding(): SwipeListBinding? {
        return SwipeListBinding.inflate(layoutInflater, container)
    }

    override fun initViewModel() {
        mViewModel.uC.callback8.observe(this, LiveDataObserver(ProductListLambda(this,1), 7))

    }

}
