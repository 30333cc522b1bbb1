package engine

/** Glide's decoded resource wrapper. */
typealias Resource<Z> = com.bumptech.glide.load.engine.Resource<Z>
