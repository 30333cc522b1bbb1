/*
 * A lazily loaded fragment that shows a paged product list for one type in a two-column staggered
 * grid. initView creates the adapter and configures the RecyclerView. initData reads the type
 * argument, links the adapter to the refresh layout and error view, and collects the view model's
 * product flow. Because it uses mWareAdapter, it needs initView to have run first. initViewModel
 * observes callback8 of the shared UI-change callbacks, tied to this fragment's lifecycle.
 */
package welsaTro

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_main.viewmodel.MainViewModel
import app.adapter.WareCardAdapter as ShopWareAdapter
import app.binding.ErrorRecyclerBinding
import weldaTo.FunctionObserver as LiveDataObserver
import app.chat.ui.MultiActionCallback
import app.common.AppUtils2 as AppUtils
import app.dynamic.ActionHandler
import app.livebus.Callbacks
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Route(path = "/module_main/fragment/ShopSuggestFragment")
internal class ShopSuggestFragment : BaseLazyFragment<ErrorRecyclerBinding, MainViewModel>() {

    private var type = ""
    lateinit var mWareAdapter: ShopWareAdapter

    override fun initData() {
        // The empty default is kept both when there are no arguments and when the key is missing.
        type = arguments?.getString("type", type) ?: type
        lifecycleScope.launch {
            AppUtils.bindPagingRefresh(
                mWareAdapter,
                (mViewBinding as ErrorRecyclerBinding).refreshLayout,
                (mViewBinding as ErrorRecyclerBinding).errorView
            )
            val queryProduct = (mViewModel as MainViewModel).queryProduct(type)
            // collectLatest cancels handling of an earlier page stream as soon as a newer one is
            // emitted.
            queryProduct.collectLatest(SearchPagingCollector(this@ShopSuggestFragment))
        }
    }

    override fun initUIChangeLiveData(): Callbacks {
        return (mViewModel as MainViewModel).uC
    }


    override fun initView() {
        val recyclerView = (mViewBinding as ErrorRecyclerBinding).recyclerView
        mWareAdapter = ShopWareAdapter().apply {
            // Item clicks are forwarded to ActionHandler with code 2.
            itemClickListener = ActionHandler(this@ShopSuggestFragment, 2)::invoke
        }
        recyclerView.adapter = mWareAdapter
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // This list gets a fresh view pool of its own.
        recyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
    }

    override fun initViewBinding(): ViewBinding {
        return ErrorRecyclerBinding.inflate(layoutInflater, container, false)
    }

    override fun initViewModel() {
        (mViewModel as MainViewModel).uC
            .callback8
            .observe(this, LiveDataObserver(MultiActionCallback(this, 8), 8))
    }

}
