package httputil

/** OkHttp's header-check helpers under the name util.CommonUtils calls. */
object HttpUtil {
    /** String.format in Locale.US, as OkHttp formats its messages. */
    @JvmStatic
    fun format(format: String, vararg args: Any): String = okhttp3.internal.format(format, *args)

    /** True for headers whose values must stay out of messages (Authorization, Cookie, ...). */
    @JvmStatic
    fun isSensitiveHeader(name: String): Boolean = okhttp3.internal.isSensitiveHeader(name)
}
