/*
 * Runs userInfo and passes its result to isSuccess; a null result throws NullPointerException.
 */
package app.viewmodel.request

import com.yang.lib_common.http.MResult
import com.yang.lib_common.viewmodel.BaseViewModel

suspend fun resultSuccessCoroutine(model: BaseViewModel, userInfo: suspend () -> MResult<out Any>?) =
    model.isSuccess(
        result = userInfo.invoke()!!
    )
