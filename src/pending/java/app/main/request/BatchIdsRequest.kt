package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

/**
 * Passes the id list straight to removeFromShoppingCart; an empty list is still sent.
 */
suspend fun BatchIdsRequest(mainViewModel: MainViewModel, ids: List<@JvmSuppressWildcards Any>) : Any{
    return  mainViewModel.mMainApi.removeFromShoppingCart(ids)
}
