/*
 * Asks the API for the latest app version and takes no parameters.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun ProfileRequest(mainViewModel: MainViewModel) : Any{
  return  mainViewModel.mMainApi.queryLastAppVersion()
}
