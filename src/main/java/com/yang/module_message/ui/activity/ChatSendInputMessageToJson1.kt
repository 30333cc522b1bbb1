package com.yang.module_message.ui.activity

import com.google.gson.reflect.TypeToken
import com.yang.lib_common.http.MResult

/**
 * 发送输入消息
 */
class ChatSendInputMessageToJson1 : TypeToken<MResult<Map<String, String>>>()
