/*
 * Base ViewModel that runs requests in viewModelScope and reports dialogs, navigation and list
 * state to the screen by posting to the callbacks in uC. In launch, the loading messages and
 * dialog are shown first. The request then runs on the IO dispatcher through withContextIO, where
 * isSuccess turns a failed MResult into an HttpErrorException. After that, either onSuccess runs,
 * or handleException and onError run. handleException maps the throwable to a user message, shows
 * it for one second and dismisses the dialog.
 */
package com.yang.lib_common.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.common.AppUtils2

import com.google.gson.JsonSyntaxException
import com.yang.lib_common.handler.`IHttpException$HttpErrorException` as HttpErrorException
import com.yang.lib_common.http.MResult

import app.context.AppContextHolder

import kotlinx.coroutines.Dispatchers
import app.coroutine.CoroutineLauncher

import app.livebus.Callbacks
import app.util.ToastUtil

import retrofit2.HttpException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 *
 * Description:
 * 1.封装viewModelScope协程统一处理异常和弹框通知Activity更新ui
 */
open class BaseViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * launch clears this map before starting its coroutine, so entries added before calling launch
     * are gone by the time onRequest runs.
     */
    var params: MutableMap<String, Any> = mutableMapOf()

    //通知Activity的UIEvent事件容器
    // callback1 showDialog(text), callback2 dismissDialog, callback3 startActivity(path),
    // callback4 finish, callback5 refresh, callback6 loadMore, callback7 requestSuccess,
    // callback8 requestFail, callback9 recyclerView state
    var uC = Callbacks()

    /**
     * 异常处理
     */
    suspend fun handleException(t: Throwable, dialogMessage: String = "") {
        Log.i("ErrorHandle", "handle: ${t.message}")
        // HTTP 401 and 403 also log the user out, and other HTTP codes give a generic network
        // message. An HttpErrorException supplies its own errorMessage.
        val error: String = when (t) {
            //网络请求异常
            is HttpException -> when (t.code()) {
                404 -> "资源不存在"
                403 -> "登录已过期，请重新登录".also { AppUtils2.logout() }
                401 -> "登录已过期，请重新登录".also { AppUtils2.logout() }
                else -> "网络异常，请稍后重试"
            }
            //没有网络
            is UnknownHostException -> "当前网络不可用"
            //连接超时
            is SocketTimeoutException -> "连接超时，请稍后重试"
            //json解析失败
            is JsonSyntaxException -> "数据解析失败"
            //请求返回数据成功err
            is HttpErrorException -> {
                // errorCode is compared as a string, so only a body-level code of exactly "401"
                // triggers logout; its message is still shown.
                if (t.errorCode == "401") {
                    AppUtils2.logout()
                }
                t.errorMessage
            }

            else -> "未知异常, 错误信息 : ${t.message}"
        }
        // A non-empty dialogMessage replaces the mapped text; launch passes none, so it shows the
        // mapped text.
        if (TextUtils.isEmpty(dialogMessage)) {
            showDialog(error)
        } else {
            showDialog(dialogMessage)
        }
        // The message stays 1000 ms and is then dismissed, regardless of launch's dismissOnError.
        delayTime(1000)
        dismissDialog()
    }

    /**
     * 判断是否请求成功
     */
    fun <T : MResult<*>> isSuccess(result: T): T {
        // Turns a failed result into an exception, so callers of withContextIO only receive
        // successful results. For example, success=false with code "401" throws
        // HttpErrorException, which lands in launch's catch block and, when showError is true,
        // logs the user out.
        if (!result.success) {
            val message = result.message
            val errorCode = result.code
            val exception = HttpErrorException()
            exception.errorMessage = message
            exception.errorCode = errorCode
            throw exception
        }
        return result
    }

    /**
     * 自动弹框请求
     * [loadingDialog] 是否显示loading弹窗
     * [loadingMessage] 用于控制每一次请求执行时显示的提示语
     * [dismissOnError] false:异常时由子类手动关闭
     * [showError] false:异常时不弹出错误提示
     */
    fun <T : Any> launch(
        onRequest: suspend () -> MResult<T>,
        onSuccess: suspend (MResult<T>) -> Unit = { },
        onError: suspend (Throwable) -> Unit = { },
        dismissOnError: Boolean = true,
        showError: Boolean = true,
        loadingDialog: Boolean = true,
        vararg loadingMessage: String
    ) {
        // Each non-empty message is shown for delayTime's default 1000 ms, in order, before the
        // request. For example, ("a", "", "b") delays the request by two seconds.
        val messages: Array<String> = arrayOf(*loadingMessage)
        //清空请求带的参数
        params.clear()
        //协程环绕
        CoroutineLauncher.launch(viewModelScope) {
            // An exception thrown inside onSuccess also reaches the catch block, so onError can
            // run after onRequest succeeded.
            try {
                //协程开始显示dialog
                for (index in messages.indices) {
                    requestDialogMessage(index, messages)
                }
                // This posts an empty string after any messages, overwriting the last message
                // text.
                if (loadingDialog) {
                    showDialog()
                }
                //切换网络模块
                withContextIO(onRequest).let {
                    //请求成功
                    onSuccess(it)
                    //自动关闭弹框
                    dismissDialog()
                }
            } catch (e: Throwable) {
                //统一处理异常
                if (showError) {
                    handleException(e)
                }
                //回调请求异常
                onError(e)
                // With showError true, handleException has already dismissed the dialog after its
                // delay. With showError false, this closes the loading dialog at once.
                if (dismissOnError) {
                    dismissDialog()
                }
            }
        }
    }

    suspend fun requestDialogMessage(index: Int, requestDialogMessage: Array<String>) {
        // An out-of-range index shows nothing, and empty strings are skipped with no delay.
        if (index >= requestDialogMessage.size) {
            return
        }
        if (requestDialogMessage[index].isNotEmpty()) {
            showDialog(requestDialogMessage[index])
            delayTime()
        }
    }

    /**
     * 取消刷新和加载更多
     */
    fun cancelRefreshLoadMore() {
        uC.callback5.postValue(false)
        uC.callback6.postValue(false)
    }

    /**
     * 取消刷新
     */
    fun cancelRefresh() {
        uC.callback5.postValue(false)
    }

    /**
     * 取消加载更多
     */
    fun cancelLoadMore() {
        uC.callback6.postValue(false)
    }

    fun showRecyclerViewEmptyEvent() {
        // Empty lists post state 0 and errors post 1; showRecyclerViewEvent posts any state as
        // given.
        uC.callback9.postValue(0)
    }

    fun showRecyclerViewErrorEvent() {
        uC.callback9.postValue(1)
    }

    fun showRecyclerViewEvent(state: Int) {
        uC.callback9.postValue(state)
    }

    /**
     * 结束Activity
     */
    fun finishActivity() {
        uC.callback4.postValue(false)
    }

    /**
     * 显示dialog弹框
     */
    fun showDialog(content: String = "") {
        // Assigns value directly, unlike the other senders, which call postValue.
        uC.callback1.value = content
    }

    /**
     * dismiss弹框
     */
    fun dismissDialog() {
        uC.callback2.postValue(false)
    }

    /**
     * 延时消失
     */
    suspend fun delayMissDialog(mills: Long = 1000) {
        delayTime(mills)
        dismissDialog()
    }

    /**
     * 延时
     */
    suspend fun delayTime(mills: Long = 1000) {
        CoroutineLauncher.delay(mills)
    }

    /**
     * 界面跳转的通用方法
     */
    fun startActivity(path: String) {
        uC.callback3.postValue(path)
    }


    /**
     * 向Activity发送请求成功事件
     */
    fun requestSuccess() {
        uC.callback7.postValue(true)
    }


    /**
     * 向Activity发送请求失败事件
     */
    fun requestFail() {
        uC.callback8.postValue(false)
    }

    /**
     * 请求数据成功
     */
    fun requestSuccess(value: Any) {
        // These overloads forward any value, while the no-argument forms post true and false.
        uC.callback7.postValue(value)
    }

    /**
     * 请求数据失败
     */
    fun requestFail(value: Any) {
        uC.callback8.postValue(value)
    }

    /**
     * 提示错误信息
     */
    fun toastError(message: String) {
        ToastUtil.show(message)
    }

    /**
     * 切换线程模块
     */
    suspend fun <T : Any> withContextIO(block: suspend () -> MResult<T>): MResult<T> =
        CoroutineLauncher.withContext(Dispatchers.IO) { isSuccess(block()) }

    /**
     * 获取string
     */
    fun getString(@StringRes resId: Int): String {
        return AppContextHolder.getApplication().getString(resId)
    }

    override fun onCleared() {
        super.onCleared()
        // Passes viewModelScope to CoroutineLauncher.cancel with a null cause when the ViewModel
        // is cleared.
        CoroutineLauncher.cancel(viewModelScope, null)
    }
}
