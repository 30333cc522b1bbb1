package media

/** Owner of the pictures an app.adapter.ImageCallback previews (kind 0): the order comment list. */
typealias ImageOwner = app.adapter.OrderCommentAdapter
