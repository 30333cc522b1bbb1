package mine.coroutine

import com.yang.module_mine.viewmodel.MineViewModel

/**
 * 以传入的 params 调用 api.requestWithParams。
 */
suspend fun requestWithParams(viewModel: MineViewModel, params: MutableMap<String, Any>): Any? =
    viewModel.mMineApi.changePhone(params)
