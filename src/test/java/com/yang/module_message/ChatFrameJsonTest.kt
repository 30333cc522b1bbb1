package com.yang.module_message

import com.google.gson.Gson
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.http.MResult
import com.yang.module_message.ui.activity.ChatInitWebSocketFromJson1
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat socket's received frames are read with the app's own type tokens. */
class ChatFrameJsonTest {
    @Test
    fun receivedChatFrameReadsIntoChatData() {
        val json = """{"fileUrl":"","chatId":"c1","createTime":5,"deviceInfo":"","isDeleted":false,
            "isRetracted":false,"isUrgent":false,"location":"","messageContent":"hi","messageId":"m1",
            "messageType":0,"priority":0,"receiveUserId":"u2","sendUserId":"u1","status":0,"updateTime":5,
            "userId":"u1","userName":"A","avatar":null,"sendId":"s1"}"""
        // Reads through the app's own token type, so a change to what ChatInitWebSocketFromJson1
        // declares shows up here.
        val chat: ChatData = Gson().fromJson(json, ChatInitWebSocketFromJson1().type)
        assertEquals("hi", chat.messageContent)
        assertEquals("u2", chat.receiveUserId)
        // The frame code stays the string "2003", as the socket tests send it, and data must
        // unwrap to the same ChatData.
        val envelope = Gson().fromJson<MResult<ChatData>>("""{"data":$json,"code":"2003","success":true}""",
            object : com.google.gson.reflect.TypeToken<MResult<ChatData>>() {}.type)
        assertEquals("2003", envelope.code)
        assertEquals("m1", envelope.data.messageId)
    }
}
