/*
 * Puts UserInfoHold.userId into the view model's shared params map and posts the whole map to
 * queryShoppingCar, returning a list of ShopCarData.
 */
package app.main.request

import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel
import com.yang.lib_common.http.MResult
import com.yang.module_main.data.ShopCarData

class UserProfileCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): MResult<List<ShopCarData>> {
        viewModel.params["userId"] = UserInfoHold.userId
        return viewModel.mMainApi.queryShoppingCar(viewModel.params)
    }
}
