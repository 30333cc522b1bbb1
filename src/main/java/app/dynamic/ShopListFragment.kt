/*
 * A dialog that lists the given shops in a refreshable list. initView builds the adapter, submits
 * the shops as OrderData, sets the empty state from the adapter's items and registers this class
 * as the refresh and load-more listener. A row click passes its position and item to
 * onRefreshAction. Load-more advances page and passes it to pageLoader. Pull-to-refresh does
 * nothing.
 */
package app.dynamic

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.adapter.OrderAdapter2 as ChatAdapter
import app.mediapreview.BaseBindingDialog
import app.binding.ScrollRefreshBinding as RefreshListBinding
import app.common.setThrottledClick

class ShopListFragment(private val shops: List<Any>) : BaseBindingDialog<RefreshListBinding>(), OnRefreshLoadMoreListener {
    lateinit var mCompleteShopAdapter: ChatAdapter
    /**
     * onLoadMore increments before it calls pageLoader, so the first load-more asks for page 2.
     */
    private var page = 1
    /**
     * Called with the position and order of a clicked row.
     */
    var onRefreshAction: Function2<Int, Any, Any?> = ItemSelectHandler.ORDER
    var pageLoader: Function1<Any, Unit> = ActionLambda.NUMBER_HANDLER

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageLoader.invoke(++page)
    }

    override fun initView() {
        super.initView()
        mCompleteShopAdapter = ChatAdapter()
        binding!!.apply {
            recyclerView.adapter = mCompleteShopAdapter
            // A row click hands its position and order to onRefreshAction.
            mCompleteShopAdapter.setOnItemClickListener { adapter, _, position -> onRefreshAction(position, adapter.items[position]) }
            @Suppress("UNCHECKED_CAST")
            mCompleteShopAdapter.submitList(shops as List<com.yang.module_main.data.OrderData>)
            errorView.setEmptyStateByList(mCompleteShopAdapter.items)

            actionButton.setThrottledClick {
                dismiss()
            }

            refreshLayout.setOnRefreshLoadMoreListener(this@ShopListFragment)
        }
    }

    override fun initViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater, container, false)
    }
}
