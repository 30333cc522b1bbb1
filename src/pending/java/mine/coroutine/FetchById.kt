package mine.coroutine

import com.yang.module_mine.viewmodel.MineViewModel

/**
 * 以 id 组成 map，调用 api.requestById。
 */
suspend fun fetchById(id: String, viewModel: MineViewModel): Any? =
    viewModel.mMineApi.requestById(mutableMapOf<String, Any>().also { it["id"] = id })
