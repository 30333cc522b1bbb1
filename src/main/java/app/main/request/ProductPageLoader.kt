/*
 * Requests one page of five entries from queryDynamicItemComments, sending productId under the key
 * "id" with the user id and page number in the shared params map.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

class ProductPageLoader(
    private val viewModel:MainViewModel,
    private val productId:String,
    private val pageNum:Int) {
    suspend fun load():Any?{
        // A missing user id becomes an empty string.
        viewModel.params["userId"] = UserInfoHold.userId ?:""
        viewModel.params["id"] = productId
        viewModel.params["pageNum"] = pageNum
        viewModel.params["pageSize"] = 5

        return viewModel.mMainApi.queryDynamicItemComments(viewModel.params)
    }
}
