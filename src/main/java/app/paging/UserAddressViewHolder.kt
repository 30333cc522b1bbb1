package app.paging

import app.callback.ErrorCallback
import app.ui.listeners.LoadState2
import com.yang.lib_common.widget.ErrorReLoadView

/**
 * Shared pieces of the paging package: the removed-node marker of [ListNode] and the failed-load
 * handling of [LoadStateHandler].
 */
object UserAddressViewHolder {
    /** Held in a removed node's next link; [ListNode.nextNode] reads it as "no successor". */
    @JvmField
    val REMOVED: Any = Any()

    /**
     * A list load failed: the error view (when given) shows its error state and a click on it runs
     * [retry] with that view; then [callback] is told.
     */
    fun invokeOnError(retry: kotlin.jvm.functions.Function1<Any?, Any?>, errorView: Any?, callback: ErrorCallback) {
        // A non-null errorView that is not an ErrorReLoadView throws here; a null one skips the
        // view steps.
        val view = errorView as ErrorReLoadView?
        view?.setState(LoadState2.ERROR)
        view?.onClick = { retry.invoke(view) }
        // callback is told even when there is no error view.
        callback.onError()
    }
}
