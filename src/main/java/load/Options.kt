package load

/** Glide's load options. */
typealias Options = com.bumptech.glide.load.Options
