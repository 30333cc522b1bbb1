package com.yang.module_message.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.HttpClient
import com.yang.lib_common.viewmodel.BaseViewModel
import com.yang.module_message.api.MessageApi
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 消息模块：会话列表、聊天记录、删除消息、未读数、文件上传、用户信息更新
 */
class MessageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One service instance per view model, shared by all requests below.
     */
    val mMessageApi: MessageApi = HttpClient.createService(MessageApi::class.java)

    val mChatUserListData = MutableLiveData<Any?>()
    val mChatHistoryListData = MutableLiveData<Any?>()
    val mDeleteMessageStatusData = MutableLiveData<Any?>()
    val mMessageCountData = MutableLiveData<Any?>()
    val mUploadFileListData = MutableLiveData<Any?>()
    val mUserInfoData = MutableLiveData<Any?>()

    /**
     * pageNum is shared by both list queries, and nothing here advances or resets it, so set it
     * before asking for a page.
     */
    var pageNum = 1 //分页查询页数
    val pageSize = 15

    /**
     * 会话列表
     */
    fun queryChatUserList() {
        // No loading dialog for list queries; on failure requestFail runs instead of posting data.
        launch({
            mMessageApi.queryChatUserList(
                mapOf("userId" to UserInfoHold.userId.orEmpty(), "pageNum" to pageNum, "pageSize" to pageSize)
            )
        }, {
            mChatUserListData.postValue(it.data)
        }, {
            requestFail()
        }, loadingDialog = false)
    }

    /**
     * 聊天记录 (第 pageNum 页)
     */
    fun queryChatHistoryList(chatId: String) {
        launch({
            mMessageApi.queryChatHistoryList(
                mapOf(
                    "chatId" to chatId, "userId" to UserInfoHold.userId.orEmpty(),
                    "pageNum" to pageNum, "pageSize" to pageSize
                )
            )
        }, {
            mChatHistoryListData.postValue(it.data)
        }, {
            requestFail()
        }, loadingDialog = false)
    }

    /**
     * 删除会话的消息
     */
    fun deleteMessage(chatId: String) {
        launch({
            // Sends only chatId, so the whole chat is removed. With no failure callback, an error
            // leaves mDeleteMessageStatusData unchanged.
            mMessageApi.deleteMessage(mapOf("chatId" to chatId, "userId" to UserInfoHold.userId.orEmpty()))
        }, {
            mDeleteMessageStatusData.postValue(it.data)
        })
    }

    /**
     * 未读消息总数
     */
    fun queryAllMessageCount() {
        // The error is not shown to the user; a failed count simply posts nothing.
        launch({
            mMessageApi.queryAllMessageCount(mapOf("userId" to UserInfoHold.userId.orEmpty()))
        }, {
            mMessageCountData.postValue(it.data)
        }, showError = false, loadingDialog = false)
    }

    /**
     * 文件上传，成功后得到文件地址列表
     */
    fun uploadFile(files: List<LocalImageData>, type: String = "chat") {
        launch({
            // Retrofit leaves out a null @Query value, so with no user the request carries no
            // userId.
            mMessageApi.uploadFile(UserInfoHold.userId, type, files.map {
                val file = File(it.path)
                // Every file goes under the part name "file", in the order of files, so the
                // returned list can be matched by index.
                MultipartBody.Part.createFormData("file", file.name, file.asRequestBody())
            })
        }, {
            mUploadFileListData.postValue(it.data)
        })
    }

    /**
     * 更新用户信息 (如聊天背景 chatBg)
     */
    fun updateUserInfo(params: Map<String, Any>) {
        launch({
            mMessageApi.updateUserInfo(params)
        }, {
            // Stored before posting, so observers that read UserInfoHold see the new info.
            UserInfoHold.saveUserInfo(it.data)
            mUserInfoData.postValue(it.data)
        })
    }
}
