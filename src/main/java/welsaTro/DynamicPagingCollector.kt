/*
 * Forwards each emitted page snapshot of posts to the fragment's paging adapter, which is typed
 * for Any.
 */
package welsaTro

import androidx.paging.PagingData
import com.yang.lib_common.data.DynamicData

class DynamicPagingCollector(private val owner: SearchDynamicFragment) :
    suspend (PagingData<DynamicData>) -> Unit {

    override suspend fun invoke(value: PagingData<DynamicData>) {
        owner.mDynamicAdapter.submitData(value as PagingData<Any>)
    }
}
