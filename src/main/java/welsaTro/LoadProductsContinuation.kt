/*
 * Starts the search product list: it binds the adapter's refresh state to the swipe layout and
 * error view, then collects the view model's product flow.
 */
package welsaTro

import app.binding.SwipeListBinding
import app.common.AppUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadProductsContinuation(val fragment: SearchWareFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val adapter = fragment.mWareAdapter
        val binding = fragment.mViewBinding as SwipeListBinding
        AppUtils2.bindPagingRefresh(adapter,binding.swipeRefresh,binding.errorView)
        val flow = fragment.mViewModel.queryProduct("")
        // collectLatest suspends here until the flow ends or the scope is cancelled.
        flow.collectLatest(WarePagingCollector(fragment))
    }
}
