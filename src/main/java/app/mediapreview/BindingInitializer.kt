/*
 * No-op bind callbacks. DIALOG_BINDING is BaseDialogFragment's default bindCallback, so a dialog
 * with no callback does nothing extra.
 */
package app.mediapreview

import androidx.viewbinding.ViewBinding

object BindingInitializer {
    // 默认的空绑定回调
    val DIALOG_BINDING: (BaseDialogFragment<*>, ViewBinding) -> Unit = { dialog, binding -> }
    val ITEM_BINDING: (BaseBottomDialog<*>, ViewBinding) -> Unit = { dialog, binding -> }
}
