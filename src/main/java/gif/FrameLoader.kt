package gif

/** Glide's GIF decoder, the source of a GIF drawable's frames and raw bytes. */
typealias FrameLoader = com.bumptech.glide.gifdecoder.GifDecoder
