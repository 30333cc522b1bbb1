package mine.coroutine

import com.yang.module_mine.viewmodel.MineViewModel

/**
 * 以传入的 params 调用 api.requestMap。
 */
suspend fun requestMap(viewModel: MineViewModel, params: MutableMap<String, Any>): Any? =
    viewModel.mMineApi.changePassword(params)
