/*
 * Dispatches a decoded socket frame on its string code. Three codes carry a chat message that is
 * rebuilt as ChatData and passed to MessageFragment, one code posts a refresh signal over
 * LiveDataBus, and any other code has no effect.
 */
package app.message

import app.common.AppUtils2
import app.livebus.LiveDataBus
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.http.MResult

/**
 * Processes an inbound `MResult` frame by its protocol code. Chat payloads
 * are converted to [ChatData] and handed to [MessageFragment].
 */
internal class ChatMessageHandler(
    private val result: MResult<Any>,
    private val socket: MessageFragment,
) {
    fun handle() {
        when (result.code) {
            "2002" -> {
            }
            "2011" -> {
                // result.data is typed Any, so it is written back to JSON and parsed again to get
                // a ChatData; codes 2007 and 2003 repeat this same round trip.
                val chatMessage = AppUtils2.gson.fromJson<ChatData>(
                    AppUtils2.gson.toJson(result.data, object : TypeToken<Any>() {}.type),
                    object : TypeToken<ChatData>() {}.type
                )
                // The same message object goes to appendMessage first and then to sendNotice, and
                // the other two chat codes keep this order.
                MessageFragment.appendMessage(socket, chatMessage)
                MessageFragment.sendNotice(socket, chatMessage)
            }
            "2006" -> {
                // This code carries no payload: the 0 posted on refresh_message only wakes that
                // channel's observers.
                LiveDataBus.get().channel("refresh_message").postValue(0)
            }
            "2004" -> {
            }
            "2005" -> {
            }
            "2007" -> {
                val chatMessage = AppUtils2.gson.fromJson<ChatData>(
                    AppUtils2.gson.toJson(result.data, object : TypeToken<Any>() {}.type),
                    object : TypeToken<ChatData>() {}.type
                )
                MessageFragment.appendMessage(socket, chatMessage)
                MessageFragment.sendNotice(socket, chatMessage)
            }
            "2003" -> {
                val chatMessage = AppUtils2.gson.fromJson<ChatData>(
                    AppUtils2.gson.toJson(result.data, object : TypeToken<Any>() {}.type),
                    object : TypeToken<ChatData>() {}.type
                )
                MessageFragment.appendMessage(socket, chatMessage)
                MessageFragment.sendNotice(socket, chatMessage)
            }
        }
    }
}
