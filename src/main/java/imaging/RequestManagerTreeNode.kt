package imaging

/** Glide's RequestManager hierarchy node. */
typealias RequestManagerTreeNode = com.bumptech.glide.manager.RequestManagerTreeNode
