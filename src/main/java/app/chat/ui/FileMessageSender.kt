/*
 * Sends each selected file path over the chat socket as a message with code 2007, one path per
 * second.
 */
package app.chat.ui

import android.util.Log
import app.common.AppUtils2
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.MResult
import com.yang.module_message.ui.activity.ChatActivity
import kotlinx.coroutines.delay
import vellarex.ChatWebSocketManager

suspend fun sendFileMessages(paths: MutableList<String>, activity: ChatActivity) {
    paths!!.forEach {
        try {
            Log.i(activity.TAG, "sendFileMessagesssssssss: $it")
            // 构造消息数据
            activity.chatId?.let { id ->
                val json1 = mapOf(
                    "receiveUserId" to activity.receiveUserId,
                    "sendUserId" to UserInfoHold.userId!!,
                    "chatId" to id,
                    "fileUrl" to it,
                    "messageContent" to "",
                    "messageType" to if (AppUtils2.isImageFile(it)) "1" else "2" // 图片或者文件消息
                )
                // messageType is 1 for image paths and 2 for anything else. While chatId is null
                // nothing is sent, but the loop still waits.
                ChatWebSocketManager.send(
                    AppUtils2.gson.toJson(
                        MResult(json1, "2007"),
                        object : TypeToken<MResult<Map<String, Any?>>>() {}.type
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The wait follows every path, even skipped or failed ones, so three paths take about
        // three seconds. An exception for one path is only printed, and the remaining paths still
        // go out.
        delay(1000)
    }
}
