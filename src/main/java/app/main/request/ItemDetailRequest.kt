/*
 * Sets id in the view model's shared params map and sends it to the type-items query.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun ItemDetailRequest(mainViewModel: MainViewModel, id: String) : Any{
    mainViewModel.params["id"] = id
    return mainViewModel.mMainApi.queryTypeItems(mainViewModel.params)
}
