/*
 * Receives ware type lists for WareTypeActivity. listKind 0 feeds the text type adapter, and any
 * other value feeds the image type adapter. data must be a List<WareTypeData>. The cast is
 * unchecked, so wrong element types fail only when items are read.
 */
package app.ui.callbacks

import com.yang.module_main.data.WareTypeData
import com.yang.module_main.ui.activity.WareTypeActivity
import com.yang.module_main.viewmodel.MainViewModel

class WareTypeListAction(
    private val wareTypeActivity: WareTypeActivity,
    private val listKind: Int
) : Function1<Any, Any> {

    override fun invoke(data: Any): Any {
        when (listKind) {
            0 -> {
                val dataList=data as List<WareTypeData>
                // On the first non-empty text list, the first type's items are queried once, and
                // isFirstLoad is cleared so later lists don't query again. An empty list leaves
                // the flag set for the next delivery.
                if (wareTypeActivity.isFirstLoad && dataList.isNotEmpty()) {
                    wareTypeActivity.isFirstLoad = false
                    (wareTypeActivity.mViewModel as MainViewModel).queryTypeItem(dataList[0].id)
                }
                wareTypeActivity.mWareTextTypeAdapter.submitList(dataList)
            }

            else -> {
                val dataList=data as List<WareTypeData>
                wareTypeActivity.mWareImgTypeAdapter.submitList(dataList)
            }

        }
        return Unit
    }

}
