package network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Timeouts (milliseconds) and retry setting of an OkHttp client, filled in before the client is
 * made with [NetworkClient] (GlideModuleUtil sets up Glide's image client this way).
 */
class ClientSettings {
    /**
     * All three timeouts are in milliseconds, since NetworkClient reads them with
     * TimeUnit.MILLISECONDS; 10_000 is ten seconds.
     */
    var connectTimeout: Int = 10_000
    var readTimeout: Int = 10_000
    var writeTimeout: Int = 10_000
    /**
     * When true, OkHttp retries a request after a connection failure.
     */
    var retryOnConnectionFailure: Boolean = true
}

/** The client settings under the name GlideModuleUtil imports. */
typealias PrivacyDialogBinding = ClientSettings

/** Makes the OkHttp client with the given settings. */
fun NetworkClient(settings: ClientSettings): OkHttpClient =
    OkHttpClient.Builder()
        .connectTimeout(settings.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(settings.readTimeout.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(settings.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(settings.retryOnConnectionFailure)
        .build()
