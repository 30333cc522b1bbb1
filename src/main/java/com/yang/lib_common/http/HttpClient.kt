package com.yang.lib_common.http

import app.common.SwitchHostnameVerifier
import app.config.ApiConfig
import com.yang.lib_common.interceptor.InterceptorManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Retrofit/OkHttp client of the app. Services are created against ApiConfig.baseUrl; the chat
 * WebSocket uses mChatOkHttpClient.
 */
object HttpClient {

    private val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(InterceptorManager.TokenInterceptor())
        .addInterceptor(InterceptorManager.LogInterceptor())
        .hostnameVerifier(SwitchHostnameVerifier(1))
        .build()

    val mChatOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .hostnameVerifier(SwitchHostnameVerifier(1))
        .build()

    private val mRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ApiConfig.baseUrl)
        .client(mOkHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createService(service: Class<T>): T = mRetrofit.create(service)

    // The app's servers are checked as the platform checks them: the certificate must name the host.
    @JvmStatic
    fun verifyHostname(hostname: String, session: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
