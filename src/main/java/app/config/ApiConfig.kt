package app.config

/**
 * Server addresses of the app: the REST base URL, the chat socket host and the agreement pages.
 * They point at this machine by default; set the system property `app.baseUrl` (and optionally
 * `app.socketHost`) to use another server. The base URL ends with "/".
 */
object ApiConfig {

    /**
     * Read once, when ApiConfig is first used, so set the property before then. The default socket
     * host swaps only the first "http" for "ws", so an https base gives wss.
     */
    @JvmField
    val baseUrl: String = System.getProperty("app.baseUrl", "http://127.0.0.1:8080/")

    // Chat WebSocket host; "chat?userId=..." is appended to it.
    @JvmField
    val BASE_HOST: String = System.getProperty("app.socketHost", baseUrl.replaceFirst("http", "ws"))

    @JvmField
    val PRIVACY_URL: String = "${baseUrl}agreement/privacy.html"

    @JvmField
    val SERVICE_URL: String = "${baseUrl}agreement/service.html"

    @JvmField
    val FUNCTION_INTRO_URL: String = "${baseUrl}agreement/function.html"
}
