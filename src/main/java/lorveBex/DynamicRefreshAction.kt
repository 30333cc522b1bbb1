/*
 * Reacts to feed events for the profile fragment: loading finished, delete results and publish
 * notices. Only the loading branch touches views; the others just reload the paging adapter.
 */
package lorveBex

import binding2.MineDynamicBinding

class DynamicRefreshAction(
    private val fragment: MineDynamicFragment,
    private val kind: Int
) : Function1<Any, Unit> {

    // kind 0: loading finished, 1: delete result, else: a new dynamic was published
    override fun invoke(event: Any) {
        when (kind) {
            0 -> {
                val binding = fragment.mViewBinding as MineDynamicBinding
                binding.refreshLayout.isRefreshing = false
                // The error view's state is chosen from the adapter's item count after the spinner
                // stops.
                binding.errorView.setStateByCount(fragment.dynamicAdapter.itemCount)
            }
            // A false delete result leaves the list unchanged.
            1 -> if (event as Boolean) fragment.dynamicAdapter.refresh()
            else -> fragment.dynamicAdapter.refresh()
        }
    }
}
