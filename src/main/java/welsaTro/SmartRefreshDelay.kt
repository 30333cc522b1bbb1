/*
 * Coroutine block for an order list that waits 200 ms. It then triggers the fragment's refresh
 * handler with its refresh layout, unless isFirst is set.
 */
package welsaTro

import app.binding.SmartErrorRecyclerBinding as OrderListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SmartRefreshDelay(private val owner: OrderListFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        if (!owner.isFirst) {
            val binding = owner.mViewBinding as OrderListBinding
            val smartRefreshLayout = binding.smartRefreshLayout
            owner.onRefresh(smartRefreshLayout)
        }
    }
}
