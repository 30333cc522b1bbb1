/*
 * Deletes one post from the profile feed, either at once through the fragment's view model or
 * after a confirmation dialog. A non-zero kind builds a kind-0 copy of itself and hands it to the
 * confirmation dialog, so the delete request and the prompt's dismissal happen only through that
 * copy.
 */
package lorveBex

import app.ui.callbacks.DeleteConfirmBinder
import com.yang.lib_common.data.DynamicData
import com.yang.module_mine.viewmodel.MineViewModel
import app.mediapreview.ChatDialogFragment
import app.ui.dialog.PromptDialog

class DynamicDeleteAction(
    private val fragment: MineDynamicFragment,
    private val dynamicData: DynamicData,
    private val dialog: PromptDialog,
    private val kind: Int
) : Function0<Unit> {

    // kind 0 deletes right away, any other kind asks for confirmation first
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.mViewModel as MineViewModel
                val postId = dynamicData.id
                viewModel.deleteDynamic(postId)
                // The prompt closes as soon as the request is sent; the outcome comes back later
                // through the view model's delete status, which the fragment observes.
                dialog.dismiss()
            }
            else -> {
                val confirmAction = DynamicDeleteAction(fragment, dynamicData, dialog, 0)
                ChatDialogFragment().apply {
                    bindCallback = DeleteConfirmBinder(confirmAction, 2)
                }.showSafely(fragment.childFragmentManager)
            }
        }
    }
}
