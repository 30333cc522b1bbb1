/*
 * Gson type token that captures Map<String, String> for use at runtime.
 */
package com.yang.lib_common.interceptor;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class InterceptorManager$LogInterceptor$getGetUrlParam$$inlined$toJson$1
        extends TypeToken<Map<String, String>> {
}
