/*
 * Writes the keyword, user id, like and video flags and paging values into the view model's shared
 * params, then queries dynamics with them.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class VideoListRequest(
    private val viewModel: MainViewModel,
    private val userId: String,
    private val isLike: Boolean,
    private val isVideo: Boolean,
) {
    suspend operator fun invoke(): Any? {
        viewModel.params["keyword"] = viewModel.keyword
        viewModel.params["userId"] = userId
        viewModel.params["isLike"] = isLike
        viewModel.params["isVideo"] = isVideo
        // The page number is read from the view model, so it has to be advanced there before the
        // next page is fetched.
        viewModel.params["pageNum"] = viewModel.pageNum
        viewModel.params["pageSize"] = 15
        return viewModel.mMainApi.queryDynamics(viewModel.params)
    }
}
