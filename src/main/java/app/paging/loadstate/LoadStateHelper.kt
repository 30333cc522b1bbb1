package app.paging.loadstate

/**
 * Load-more state of a list: the state shown at the end of the list, and how many rows before the
 * end the next page is asked for.
 */
class LoadMoreModule {
    var loadState: LoadState = NotLoading(false)
    var preloadOffset = 0
}

/**
 * Holds the load-more module of a list; setLoadState puts the module in the given state.
 */
class LoadStateHelper {
    /**
     * This is always non-null, because it is a val set here, so the safe calls always reach the
     * module.
     */
    val loadMoreModule: LoadMoreModule? = LoadMoreModule()

    fun setLoadState(state: LoadState) {
        loadMoreModule?.loadState = state
    }

    /** Receives the taps on the list end (retry, load more); null ignores them. */
    var callback: LoadMoreCallback? = null

    /** Shows [state] at the list end; same as setLoadState. */
    fun showLoadState(state: LoadState) = setLoadState(state)
}
