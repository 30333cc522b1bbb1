/*
 * Writes productId, description and color into the view model's shared params map, then sends the
 * whole map, including any keys already there, to queryProductModelsByType.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.module_main.data.ProductModel

class ProductEditCall(private val viewModel: MainViewModel, private val productId: String,
                      private val description:String?, private val color: String) {
    suspend operator fun invoke(): MResult<List<ProductModel>> {
        viewModel.params["productId"] = productId
        // A null description is put into the map as a null value rather than skipped.
        viewModel.params["description"] = description
        viewModel.params["color"] = color
        return viewModel.mMainApi.queryProductModelsByType(viewModel.params)
    }
}
