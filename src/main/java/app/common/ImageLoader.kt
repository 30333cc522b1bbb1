package app.common

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Image loading through Glide; url may be a web address or a local file path.
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // Glide.with(context) ties the request to that context's lifecycle, which stops it when
        // the context is destroyed.
        Glide.with(context).load(url).into(imageView)
    }

    /** Shows placeholderColor in the view until the image is there. */
    @JvmStatic
    fun loadPlaceholder(placeholderColor: Int, context: Context, imageView: ImageView, url: String?) {
        Glide.with(context).load(url).placeholder(ColorDrawable(placeholderColor)).into(imageView)
    }

    /** Decodes the image at size x size pixels instead of the view's size. */
    @JvmStatic
    fun loadResized(size: Int, context: Context, imageView: ImageView, url: String?) {
        // override(size) decodes a square size x size target, whatever the view measures.
        Glide.with(context).load(url).override(size).into(imageView)
    }

    /** Fetches an avatar into Glide's cache ahead of showing it. */
    @JvmStatic
    fun loadAvatar(context: Context, url: String?) {
        // Without a target the image only lands in Glide's caches.
        Glide.with(context).load(url).preload()
    }
}
