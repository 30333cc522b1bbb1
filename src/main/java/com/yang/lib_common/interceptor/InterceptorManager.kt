package com.yang.lib_common.interceptor

import android.util.Log
import com.google.gson.Gson
import com.yang.lib_common.data.UserInfoHold
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * OkHttp interceptors of the app's HTTP client.
 */
object InterceptorManager {

    private const val TAG = "HttpClient"

    private val gson = Gson()

    /**
     * Sends the logged-in user's token with every request in the "token" header; requests made
     * before login go without it.
     */
    class TokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Read on every request, so login and logout take effect without rebuilding the
            // client.
            val token = UserInfoHold.userInfo?.token
            // An empty token counts as absent, so no empty header is sent.
            val request = if (token.isNullOrEmpty()) {
                chain.request()
            } else {
                // header replaces any "token" header the caller already set.
                chain.request().newBuilder().header("token", token).build()
            }
            return chain.proceed(request)
        }
    }

    /**
     * Logs each request (GET query parameters as JSON, otherwise the body) and the response.
     */
    class LogInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The request is logged before proceed, so it shows even when the call fails.
            val params = if (request.method == "GET") getGetUrlParam(request) else getPostBody(request)
            Log.i(TAG, "${request.method} ${request.url} $params")
            val response = chain.proceed(request)
            // peekBody copies at most 1 MiB (1024 * 1024 bytes) and leaves the body readable for
            // the caller.
            Log.i(TAG, "${response.code} ${request.url} ${response.peekBody(1024 * 1024).string()}")
            return response
        }

        private fun getGetUrlParam(request: Request): String {
            val url = request.url
            val params = LinkedHashMap<String, String>()
            for (name in url.queryParameterNames) {
                // A name without a value is logged as "". For a repeated name only the first value
                // is kept.
                params[name] = url.queryParameter(name).orEmpty()
            }
            return gson.toJson(params, `InterceptorManager$LogInterceptor$getGetUrlParam$$inlined$toJson$1`().type)
        }

        private fun getPostBody(request: Request): String {
            val body = request.body ?: return ""
            // Multipart uploads are not logged byte by byte.
            if (body.contentType()?.type == "multipart") return body.contentType().toString()
            // The body is copied into a local buffer only to build the log line.
            val buffer = Buffer()
            body.writeTo(buffer)
            return buffer.readUtf8()
        }
    }
}
