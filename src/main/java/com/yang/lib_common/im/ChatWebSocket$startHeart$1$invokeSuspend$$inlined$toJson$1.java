/*
 * Gson type token that captures MResult<Map<String, String>>, so its full generic type survives
 * erasure.
 */
package com.yang.lib_common.im;

import com.google.gson.reflect.TypeToken;
import com.yang.lib_common.http.MResult;

import java.util.Map;

public final class ChatWebSocket$startHeart$1$invokeSuspend$$inlined$toJson$1
        extends TypeToken<MResult<Map<String, String>>> {
}
