/*
 * Builds a fresh params map on each call, so keys from other requests never reach
 * queryUserCompletedOrders, and asks for one page of 15.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel

class OrdersPageLoader(private val pageNum:Int,private val viewModel:MainViewModel) {
    suspend fun load() : Any?{
        val params = mutableMapOf<String, Any?>()
        params["userId"] = UserInfoHold.userId
        params["pageNum"] = pageNum
        params["pageSize"] = 15
        return viewModel.mMainApi.queryUserCompletedOrders(params)
    }
}
