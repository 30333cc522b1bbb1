package app.dynamic

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.adapter.ChatAdapter
import app.mediapreview.BaseBindingDialog
import app.binding.ScrollRefreshBinding as RefreshListBinding
import app.common.setThrottledClick

class ShopListFragment(private val shops: List<Any>) : BaseBindingDialog<RefreshListBinding>(), OnRefreshLoadMoreListener {
    private lateinit var mCompleteShopAdapter: ChatAdapter
    private var page = 1
    /**
     * Not read by any code in this class.
     */
    var onRefreshAction = ItemSelectHandler.ORDER
    var pageLoader: Function1<Any, Unit> = ActionLambda.NUMBER_HANDLER

    /**
     * Left empty, so a pull to refresh does not reload the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the call, so the first load-more asks for page 2.
        pageLoader.invoke(++page)
    }

    override fun initView() {
        super.initView()
        mCompleteShopAdapter = ChatAdapter()
        binding!!.apply {
            recyclerView.adapter = mCompleteShopAdapter
            // The 20 is passed as is to ClickHandler for child clicks.
            mCompleteShopAdapter.childClickListener = ClickHandler(this@ShopListFragment, 20)
            mCompleteShopAdapter.submitList(shops)
            // The error view gets the adapter's items after submitList, so it sees the list it was
            // given.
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
