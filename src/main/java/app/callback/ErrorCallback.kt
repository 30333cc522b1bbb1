package app.callback

/**
 * Told when a list request has failed (LoadStateHandler kind 0), e.g. to stop a refresh spinner.
 */
fun interface ErrorCallback {
    /**
     * No failure details are passed, so an implementation can only react to the fact of failure.
     */
    fun onError()
}
