package imaging

/** Glide's request lifecycle. */
typealias Lifecycle = com.bumptech.glide.manager.Lifecycle
