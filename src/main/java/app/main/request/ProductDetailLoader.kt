/*
 * Looks up a product model's detail by productId, using its own new map rather than the view
 * model's shared params.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class ProductDetailLoader(
    private val productId:String,
    private val viewModel:MainViewModel) {
    suspend fun load():Any?{
        val params = mutableMapOf<String,Any>()
        params["productId"] =productId
        return viewModel.mMainApi.queryProductModelDetail(params)
    }
}
