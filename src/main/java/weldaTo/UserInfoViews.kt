package weldaTo

import binding2.DetailScrollBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The pull-to-refresh layout around the profile background. */
internal val DetailScrollBinding.bgLayout: SmartRefreshLayout get() = pullRefreshLayout

/** Ends a running pull to refresh once the user info has arrived. */
internal fun SmartRefreshLayout.reset() {
    // Ends the refresh animation that the user's pull started.
    finishRefresh()
}
