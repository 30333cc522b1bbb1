package welsaTro

import androidx.paging.PagingData

// Hands each collected page snapshot to the ware list adapter.
internal class SearchPagingCollector(val fragment: ShopSuggestFragment) : suspend (PagingData<Any>) -> Unit {
    override suspend fun invoke(p1: PagingData<Any>) {
        // submitData suspends until a newer snapshot replaces this one.
        fragment.mWareAdapter.submitData(p1)
    }
}
