/*
 * Function object that receives the bottom dialog and its binding. It attaches an
 * EditorActionListener to the input and passes along this dialog, the fragment and the
 * scrollOnSend flag, so the send handler can dismiss that bottom dialog.
 */
package app.dynamic

import app.mediapreview.BaseBottomDialog
import app.binding.CommentInputBinding

/**
 * 将 [EditorActionListener] 绑定到输入框
 */
class EditorActionBinder(
    val dialog: CommentInputDialog,
    val fragment: DynamicCommentFragment,
    val scrollOnSend: Boolean
) : (BaseBottomDialog<CommentInputBinding>, CommentInputBinding) -> Unit {

    override fun invoke(parentDialog: BaseBottomDialog<CommentInputBinding>, binding: CommentInputBinding) {
        binding.input.setOnEditorActionListener(
            EditorActionListener(binding, this.dialog, this.fragment, this.scrollOnSend, parentDialog)
        )
    }
}
