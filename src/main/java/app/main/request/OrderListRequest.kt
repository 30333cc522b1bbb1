/*
 * Queries one page of a user's orders using a freshly built local parameter map.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun OrderListRequest(
    userId: String,
    orderId:String,
    status: Int?,
    mainViewModel: MainViewModel,
    page: Int
):Any?{
    val params: MutableMap<String, Any> = mutableMapOf()
    params["userId"] = userId
    params["orderId"] = orderId

    // -1 means no status filter
    if (status != null && status != -1) {
        params["orderStatus"] = status
    }

    // The page number comes from the view model, while the page argument is sent as the page size.
    params["pageNum"] = mainViewModel.pageNum
    params["pageSize"] = page

    return mainViewModel.mMainApi.queryUserOrders(params)
}
