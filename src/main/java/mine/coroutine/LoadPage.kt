/*
 * Requests one page of dynamics through mMineApi.queryMineDynamic and returns only the result's
 * data.
 */
package mine.coroutine

import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.data.DynamicData

/**
 * 把 pageNum 写入 params 后请求分页数据，返回结果中的 data。
 */
suspend fun loadPage(pageNum: Int, params: MutableMap<String, Any>, viewModel: MineViewModel): List<DynamicData>? {
    // This overwrites any earlier pageNum in the caller's map.
    params["pageNum"] = pageNum
    // The result is null when the response carries no data.
    return viewModel.mMineApi.queryMineDynamic(params).data
}
