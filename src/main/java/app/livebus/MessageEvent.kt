package app.livebus

/** A message from a view model to its screen (shown as a toast unless the screen acts on it). */
data class MessageEvent(val msg: String)
