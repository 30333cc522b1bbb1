package app.paging.loadstate

/** Taps on the list end of a LoadStateHelper: retry the failed page, or load the next one. */
interface LoadMoreCallback {
    fun onRetry()
    fun onRefresh()
}
