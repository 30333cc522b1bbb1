package app.dynamic

import app.common.AppUtils2

// Mode 0 opens the soft keyboard on the input field, any other mode sets the input layout's bottom padding
class PostViewAction(val fragment: CommentInputDialog,val mode:Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                AppUtils2.toggleSoftInput(
                    fragment.binding!!.input,
                    fragment.requireContext(),
                    true
                )
            }

            else -> {
                fragment.binding!!.root.apply {
                    // Keeps the other sides' padding and sets a fixed 860 px bottom padding.
                    setPadding(paddingLeft, paddingTop, paddingRight, 860)
                }
            }
        }
    }
}
