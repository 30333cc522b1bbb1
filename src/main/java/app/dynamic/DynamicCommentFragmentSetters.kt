package app.dynamic

import androidx.fragment.app.FragmentManager

// Setters of the comment sheet's callbacks, under the names the video page uses.

fun DynamicCommentFragment.setOnMoreClicked(callback: (Any) -> Unit) {
    // Each setter replaces the earlier callback, because the sheet holds only one callback of each
    // kind.
    onMoreClicked = callback
}

fun DynamicCommentFragment.setOnReplyClicked(callback: (Any) -> Unit) {
    onReplyClicked = callback
}

fun DynamicCommentFragment.setOnLoadMore(callback: (Any) -> Unit) {
    onLoadMore = callback
}

fun DynamicCommentFragment.setOnDismissCallback(callback: () -> Any?) {
    onDismissCallback = callback
}

/**
 * Shows the sheet through its showSafely path.
 */
fun DynamicCommentFragment.show(manager: FragmentManager) {
    showSafely(manager)
}
