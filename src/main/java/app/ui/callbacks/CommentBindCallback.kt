package app.ui.callbacks

import app.binding.ScrollRefreshBinding
import app.dynamic.DynamicCommentFragment

/**
 * Binding callback of the video comment sheet. The sheet sets up its list itself in initView,
 * so nothing more is done once the binding exists.
 */
class CommentBindCallback : (DynamicCommentFragment, ScrollRefreshBinding) -> Unit {
    override fun invoke(fragment: DynamicCommentFragment, binding: ScrollRefreshBinding) {
    }

    companion object {
        /**
         * One shared instance, which holds no state.
         */
        @JvmField
        val INSTANCE = CommentBindCallback()
    }
}
