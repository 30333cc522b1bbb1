package com.yang.module_message.ui.activity

import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.ChatData

// 发送消息，接受消息
class ChatSendMessageFromJson1 : TypeToken<ChatData>()
