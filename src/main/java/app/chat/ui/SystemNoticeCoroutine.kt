/*
 * Acts on one server result by its code; only codes 2002 and 2011 change anything here. Both
 * convert the untyped data to ChatData by serializing it with Gson and parsing the JSON back
 * through a TypeToken. Code 2002 can set the activity's chat id and load its history, while code
 * 2011 adds a message to the top of the list.
 */
package app.chat.ui

import app.common.AppUtils2
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.http.MResult
import com.yang.module_message.ui.activity.SystemNoticeActivity
import com.yang.module_message.viewmodel.MessageViewModel

// Handles a WebSocket message according to its result code
class SystemNoticeCoroutine(
    private val result: MResult<*>,
    private val activity: SystemNoticeActivity
) {
    suspend fun invoke() {
        when (result.code) {
            "2002" -> {
                val chatData = AppUtils2.gson.fromJson<ChatData>(
                    AppUtils2.gson.toJson(result.data),
                    object : TypeToken<ChatData?>() {}.getType()
                )
                // The id is taken only while the activity has none (null or empty) and the
                // incoming id is non-empty, so later 2002 results never replace it, and the
                // history query runs only when an id is adopted.
                if ((activity.chatId?.length ?: 0) == 0 && chatData.chatId.length > 0) {
                    activity.chatId = chatData.chatId
                    (activity.mViewModel as MessageViewModel).queryChatHistoryList(activity.chatId!!)
                }
            }
            "2003" -> {
            }
            "2004" -> {
            }
            "2005" -> {
            }
            "2006" -> {
            }
            "2007" -> {
            }
            "2009" -> {
            }
            "2011" -> {
                val chatData = AppUtils2.gson.fromJson<ChatData>(
                    AppUtils2.gson.toJson(result.data),
                    object : TypeToken<ChatData?>() {}.getType()
                )
                // Overwrites the message's userId with receiveUserId, then inserts the message at
                // position 0 and scrolls to the top so the newest entry shows first.
                chatData.userId = activity.receiveUserId
                activity.mChatAdapter.add(0, chatData)
                activity.scrollToTop()
            }
        }
    }
}
