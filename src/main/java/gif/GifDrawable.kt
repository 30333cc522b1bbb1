package gif

/** Glide's animated GIF drawable. */
typealias GifDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
