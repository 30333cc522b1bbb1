/*
 * Fetches one page of dynamics with the caller's params map and returns only the response's data
 * field.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class PageFetchRequest(
    private val viewModel: MainViewModel,
    private val params: MutableMap<String, Any?>,
) {
    suspend operator fun invoke(page: Int) = viewModel.mMainApi.queryDynamics(
        params.also {
            // This write changes the caller's map, so pageNum stays set there after the call.
            it["pageNum"] = page
        }
    ).data
}
