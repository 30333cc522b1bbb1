package app.chat.ui

import android.view.View
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment

/**
 * "去授权" button of the permission dialogs filled by [PermissionDialogBinder]: opens the app's
 * system settings page, where the user grants the permission by hand, then closes the dialog.
 * kind only tells which dialog case the button belongs to (0, 2, 3: permission denied; 1: open
 * permission); every case does the same.
 */
internal class DialogCallback(
    private val fragment: ChatDialogFragment,
    private val dialog: ChatDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    /** The "打开权限" case passes the dialog first. */
    constructor(dialog: ChatDialogFragment, fragment: ChatDialogFragment) : this(fragment, dialog, 1)

    override fun onClick(view: View) {
        // The settings page opens from fragment's context, so that fragment must still be
        // attached. The secondary constructor swaps the two arguments, so which one this is
        // depends on the case.
        AppUtils2.openAppSettings(fragment.requireContext())
        dialog.dismiss()
    }
}
