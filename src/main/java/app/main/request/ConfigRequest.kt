/*
 * Fetches the app configuration through the view model's mMainApi, sending no parameters.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun configRequest(viewModel: MainViewModel) =
    when (viewModel) {
        else -> {
            viewModel.mMainApi.queryAppConfig()
        }
    }
