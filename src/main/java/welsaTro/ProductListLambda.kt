/*
 * Callback for SearchWareFragment whose action depends on kind, using the fragment's view model,
 * adapter and binding.
 */
package welsaTro

import app.binding.SwipeListBinding

/**
 * kind 为 0 时按输入搜索商品，否则结束刷新并按商品数量更新空视图
 */
class ProductListLambda(private val fragment: SearchWareFragment, val kind: Int): Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // The query is value.toString(), so any object type is accepted.
        if(kind == 0){fragment.mViewModel.searchProduct(value.toString())}
        else{
            val binding = fragment.mViewBinding as SwipeListBinding
            binding.swipeRefresh.isRefreshing = false
            // The state comes from the adapter's current item count, for example 0.
            binding.errorView.setStateByCount(fragment.mWareAdapter.itemCount)
        }
    }

}
