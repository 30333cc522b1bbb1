/*
 * Gson type token that carries the type Any, through an anonymous subclass.
 */
package com.yang.module_message.ui.activity

import com.google.gson.reflect.TypeToken

class ChatInitWebSocketToJson1 : TypeToken<Any>()
