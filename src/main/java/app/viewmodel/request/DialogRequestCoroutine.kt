/*
 * Runs ioBlock on the IO context and hands its result to block, optionally sending dialog messages
 * at stages 0 and 1, then dismisses the dialog; failures go to error, then to a 401 logout or
 * generic handling.
 */
package app.viewmodel.request

import app.common.AppUtils2
import app.util.ToastUtil
import com.yang.lib_common.handler.`IHttpException$HttpErrorException` as HttpErrorException
import com.yang.lib_common.http.MResult
import com.yang.lib_common.viewmodel.BaseViewModel
import retrofit2.HttpException

suspend fun <T : Any> BaseViewModel.dialogRequestCoroutine(
    showDialog: Boolean,
    messages: Array<String>,
    block: suspend (MResult<T>) -> Unit,
    error: suspend (Throwable) -> Unit,
    ioBlock: suspend () -> MResult<T>,
    isHandleErrors: Boolean,
) {
    try {
        if (showDialog) {
            requestDialogMessage(0, messages)
        }
        // The request runs on the IO context; its result is handled on the caller's context.
        val result = withContextIO {
            ioBlock.invoke()
        }
        block.invoke(result)
        // Stage messages depend on showDialog, but dismissDialog runs either way.
        if (showDialog) {
            requestDialogMessage(1, messages)
        }
        dismissDialog()
    } catch (e: Throwable) {
        // If error throws, the handling below is skipped.
        error.invoke(e)
        e.printStackTrace()
        // Unauthorized: log out and show the server message
        if (e is HttpException && e.code() == 401 || e is HttpErrorException && e.errorCode == "401") {
            dismissDialog()
            AppUtils2.logout()
            ToastUtil.show(e.message.toString())
        } else {
            if (isHandleErrors) {
                // Uses the third message, if present, as the error text.
                handleException(e, if (messages.size >= 3) messages[2]  else "")
            } else {
                dismissDialog()
            }
        }
    }
}
