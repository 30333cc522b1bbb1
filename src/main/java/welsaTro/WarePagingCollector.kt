/*
 * Passes each emitted page snapshot of wares to the fragment's paging adapter.
 */
package welsaTro

import androidx.paging.PagingData

class WarePagingCollector(private val owner: SearchWareFragment) :
    suspend (PagingData<Any>) -> Unit {

    override suspend fun invoke(value: PagingData<Any>) {
        owner.mWareAdapter.submitData(value)
    }
}
