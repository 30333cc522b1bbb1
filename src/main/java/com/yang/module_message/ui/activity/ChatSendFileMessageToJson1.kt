package com.yang.module_message.ui.activity

import com.google.gson.reflect.TypeToken
import com.yang.lib_common.http.MResult

/**
 * 发送文件，发送消息
 */
class ChatSendFileMessageToJson1 : TypeToken<MResult<Map<String, String>>>()
