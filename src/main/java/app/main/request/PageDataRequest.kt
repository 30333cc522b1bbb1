package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

/**
 * One page of the product search (queryProduct), as MainViewModel.queryProduct loads it: the
 * caller's params with the requested pageNum.
 */
class PageDataRequest(
    private val viewModel: MainViewModel,
    private val params: MutableMap<String, Any?>,
) {
    suspend operator fun invoke(page: Int) = viewModel.mMainApi.queryProducts(
        params.also {
            it["pageNum"] = page
        }
    ).data
}
