package app.main.request

/**
 * Puts a text value into a request params map of this package. The params maps hold non-null
 * values, so a missing text (e.g. no logged-in user id) goes in as an empty string, the same as
 * MainViewModel's own requests do (`UserInfoHold.userId ?: ""`).
 */
internal operator fun MutableMap<String, Any>.set(key: String, value: String?) {
    // Replaces any earlier value under key.
    put(key, value ?: "")
}
