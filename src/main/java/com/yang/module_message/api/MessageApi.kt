package com.yang.module_message.api

import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.UserInfoData
import com.yang.lib_common.http.MResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 消息模块的网络接口
 */
interface MessageApi {

    /**
     * 会话列表 (userId, pageNum, pageSize)
     */
    @POST("api/chat/queryChatUserList")
    suspend fun queryChatUserList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): MResult<List<ChatData>>

    /**
     * 聊天记录，最新的在前 (chatId, userId, pageNum, pageSize)
     */
    @POST("api/chat/queryChatHistoryList")
    suspend fun queryChatHistoryList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): MResult<List<ChatData>>

    /**
     * 删除消息 (messageId) 或整个会话 (chatId)
     */
    @POST("api/chat/deleteMessage")
    suspend fun deleteMessage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): MResult<Boolean>

    /**
     * 未读消息总数
     */
    @POST("api/chat/queryAllMessageCount")
    suspend fun queryAllMessageCount(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): MResult<Int>

    /**
     * 文件上传
     */
    @Multipart
    @POST("api/file/upload")
    suspend fun uploadFile(
        @Query("userId") userId: String?,
        @Query("type") type: String,
        @Part parts: List<MultipartBody.Part>
    ): MResult<List<String>>

    /**
     * 更新用户信息
     */
    @POST("api/user/updateUserInfo")
    suspend fun updateUserInfo(@Body params: Map<String, @JvmSuppressWildcards Any>): MResult<UserInfoData>
}
