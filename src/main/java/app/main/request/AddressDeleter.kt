/*
 * Deletes an address by putting its id into the view model's shared params map and calling
 * deleteAddress.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class AddressDeleter(
    private val viewModel:MainViewModel,
    private val addressId:String) {
    suspend fun load():Any?{
        viewModel.params["addressId"] = addressId
        return viewModel.mMainApi.deleteAddress(viewModel.params)
    }
}
