/*
 * Fills in a dialog's view binding when called with the dialog and its binding, and kind picks one
 * of two setups. Kind 0 writes an app-version message and the update text, and hides the first
 * button for a forced update. Any other kind wires the edit and delete boxes of a dynamic-item
 * options dialog to click actions. The three captured values change type with the kind, so they
 * must be passed in the order each branch casts them.
 */
package app.ui.callbacks

import app.adapter.ActionLambda as ItemClickAction
import android.view.View
import com.yang.lib_common.data.AppVersionData
import com.yang.lib_common.data.DynamicData
import app.common.AppUtils2
import app.binding.ShapeLinearBinding
import app.mediapreview.BaseDialogFragment
import app.ui.dialog.PromptDialog as DynamicOptionsDialog
import app.ui.dialog.PromptDialog as DynamicActionHandler
import lorveBex.DynamicDeleteAction
import lorveBex.MineDynamicFragment
import binding2.LabelRowBinding as DynamicOptionsBinding
import app.dynamic.AppUpdateDialog as VersionCheckPage

/**
 * For kind 0 the captured values are the page, a version string and the version data; otherwise
 * they are the dynamic item, the prompt dialog and the fragment.
 */
class DialogConfigurator(
    @JvmField val capturedA: Any?,
    @JvmField val kind: Int,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?
) : (Any?, Any?) -> Unit {

    override fun invoke(dialogArg: Any?, bindingArg: Any?) {
        when (kind) {
            0 -> {
                val dialog = dialogArg as BaseDialogFragment<*>
                val binding = bindingArg as ShapeLinearBinding
                // getString with a format argument inserts capturedB into the string resource's
                // placeholder.
                binding.messageText.text =
                    (capturedA as VersionCheckPage).getString(2131820874, capturedB as String)

                val data = capturedC as AppVersionData
                // Literal backslash-n sequences in the content become real line breaks.
                binding.titleText.text = data.content.replace("\\n", "\n")
                // A forced update hides the dismiss button
                binding.firstButton.visibility = if (data.force) View.GONE else View.VISIBLE
            }
            else -> {
                val dialog = dialogArg as DynamicOptionsDialog
                val binding = bindingArg as DynamicOptionsBinding
                val llEdit = binding.leftBox
                val dynamicData = capturedA as DynamicData
                val actionHandler = capturedB as DynamicActionHandler
                // Each box gets its own action object, and both actions share dynamicData and
                // actionHandler.
                AppUtils2.clickWithTrigger(llEdit, ItemClickAction(dynamicData, actionHandler, 13))
                val llDelete = binding.rightBox
                AppUtils2.clickWithTrigger(
                    llDelete,
                    DynamicDeleteAction(capturedC as MineDynamicFragment, dynamicData, actionHandler, 1)
                )
            }
        }
    }
}
