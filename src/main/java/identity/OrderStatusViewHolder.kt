package identity

/** Glide's factory of RequestManagers, which RouterHelper implements. */
typealias OrderStatusViewHolder = com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
