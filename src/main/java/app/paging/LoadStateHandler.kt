/*
 * A one-argument function whose work depends on kind: kind 0 passes a Throwable, with the error
 * view and callback, to UserAddressViewHolder.invokeOnError. Any other kind maps the refresh state
 * onto the reload view and stops the swipe spinner. The constructor fields are read as different
 * types per kind, so a mismatched argument makes the casts throw.
 */
package app.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter2.BaseDynamicPagingAdapter
import app.callback.ErrorCallback
import kotlin.jvm.functions.Function1
import app.ui.listeners.LoadState2
import com.yang.lib_common.widget.ErrorReLoadView

class LoadStateHandler(
    val adapter: Any?,
    val kind: Int,
    val errorView: Any?,
    val swipeLayout: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val e = value as Throwable
                // For kind 0, the swipeLayout field carries the ErrorCallback, not a layout.
                val errorCallback = swipeLayout as ErrorCallback
                @Suppress("UNCHECKED_CAST")
                val adapter2 = adapter as Function1<Any?, Any?>
                UserAddressViewHolder.invokeOnError(adapter2, errorView, errorCallback)
            }
            else -> {
                val states = value as CombinedLoadStates
                val refresh = states.source.refresh
                val isLoading = refresh is LoadState.Loading
                val pagingAdapter = adapter as BaseDynamicPagingAdapter
                val errorReLoadView = errorView as ErrorReLoadView?
                if (isLoading) {
                    // The view is updated only when the list is empty; with items shown, it is
                    // left unchanged.
                    if (pagingAdapter.itemCount == 0) {
                        errorReLoadView?.updateLoginState()
                    }
                } else if (refresh is LoadState.Error) {
                    if (pagingAdapter.itemCount == 0) {
                        errorReLoadView?.setState(LoadState2.ERROR)
                    }
                } else if (refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0) {
                    errorReLoadView?.setState(LoadState2.EMPTY)
                } else {
                    errorReLoadView?.setState(LoadState2.NORMAL)
                }
                val swipeRefreshLayout = swipeLayout as SwipeRefreshLayout
                // This runs after every branch, so the spinner stops even while refresh is still
                // Loading.
                swipeRefreshLayout.setRefreshing(false)
            }
        }
        return Unit
    }
}
