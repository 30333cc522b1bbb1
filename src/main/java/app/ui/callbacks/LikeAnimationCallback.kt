package app.ui.callbacks

/** Start callback of the like animation: nothing to do when it starts. */
typealias LikeAnimationCallback = lorveBex.EmptyUnitAction
