/*
 * Callback whose action id picks its work: id 0 runs a dynamic search with the value's string
 * form, and any other id stops the refresh spinner and updates the error view.
 */
package welsaTro

class DynamicListActionHandler(
    private val fragment: SearchDynamicFragment,
    private val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> fragment.mViewModel.searchDynamic(value.toString())
            else -> {
                fragment.mViewBinding.swipeRefresh.isRefreshing = false
                fragment.mViewBinding.errorView.setStateByCount(fragment.mDynamicAdapter.itemCount)
            }
        }
    }
}
