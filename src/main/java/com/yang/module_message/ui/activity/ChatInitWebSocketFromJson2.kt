/*
 * Gson type token that carries ChatData for parsing a single message.
 */
package com.yang.module_message.ui.activity

import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.ChatData

class ChatInitWebSocketFromJson2 : TypeToken<ChatData>()
