package mine.coroutine

import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.lib_common.http.MResult

/**
 * 以 id 组成 map，调用 api.requestById。
 */
suspend fun fetchById(id: String, viewModel: MineViewModel): MResult<Boolean> =
    viewModel.mMineApi.deleteDynamic(mutableMapOf<String, Any>().also { it["id"] = id })
