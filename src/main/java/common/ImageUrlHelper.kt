package common

import android.content.Context
import android.widget.ImageView
import app.common.ImageLoader
import app.config.ApiConfig

/**
 * Image addresses sent by the server: relative paths are resolved against the server base URL.
 */
object ImageUrlHelper {

    /** Full URL of [url]; null when there is no image. */
    fun resolve(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        // Also covers "https".
        if (url.startsWith("http")) return url
        // Drops leading slashes to avoid "//" after the base URL: "/img/a.png" becomes baseUrl +
        // "img/a.png".
        return ApiConfig.baseUrl + url.trimStart('/')
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        ImageLoader.loadImage(context, resolve(url), imageView)
    }
}
