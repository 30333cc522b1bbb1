package app.chat.ui

import app.binding.ErrorRecyclerBinding
import welsaTro.MainDynamicFragment

/**
 * Observer body shared by the list fragments; kind picks the owner: 7 a MainDynamicFragment, whose
 * list reloads when a new dynamic is published, anything else a ShopSuggestFragment, whose refresh
 * spinner stops when a request fails.
 */
class MultiActionCallback(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The observed value is ignored. Kind 7 needs a MainDynamicFragment owner and any other
        // kind a ShopSuggestFragment, or the cast throws.
        when (kind) {
            7 -> (owner as MainDynamicFragment).mDynamicAdapter.refresh()
            else -> ((owner as welsaTro.ShopSuggestFragment).mViewBinding as ErrorRecyclerBinding).refreshLayout.isRefreshing = false
        }
    }
}
