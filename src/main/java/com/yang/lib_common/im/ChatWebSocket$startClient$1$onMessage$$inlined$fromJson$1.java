/*
 * Gson type token that keeps MResult<Object> available at runtime despite generic erasure.
 */
package com.yang.lib_common.im;

import com.google.gson.reflect.TypeToken;
import com.yang.lib_common.http.MResult;

public final class ChatWebSocket$startClient$1$onMessage$$inlined$fromJson$1 extends TypeToken<MResult<Object>> {
}
