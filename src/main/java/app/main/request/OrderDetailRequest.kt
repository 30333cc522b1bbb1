/*
 * Sets the id key in the view model's shared params map, then calls queryTypeItems with that map.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class OrderDetailRequest(private val viewModel: MainViewModel, private val itemId: String) {
    suspend operator fun invoke() = viewModel.mMainApi.queryTypeItems(
        viewModel.params.also { it["id"] = itemId })
}
