package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

/**
 * One page of the user's own posts (queryMineDynamic), as MainViewModel.queryMineDynamicByFlow
 * loads them: the caller's params with the requested pageNum.
 */
class PageResumeRequest(
    private val viewModel: MainViewModel,
    private val params: MutableMap<String, Any?>,
) {
    suspend operator fun invoke(page: Int) = viewModel.mMainApi.queryMineDynamics(
        params.also {
            // This writes into the caller's own map, so after the call the map keeps the last
            // pageNum.
            it["pageNum"] = page
        }
    ).data
}
