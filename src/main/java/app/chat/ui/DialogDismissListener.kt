/*
 * A click listener that closes the dialog it was built with. The kind number is kept but changes
 * nothing: every branch, including the else for unlisted values, calls the same dismiss, so any
 * kind gives the same result.
 */
package app.chat.ui

import android.view.View
import app.mediapreview.BaseDialogFragment

internal class DialogDismissListener(
    private val dialog: BaseDialogFragment<*>,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Each click closes the dialog, so kinds 0–25 and any other value behave alike; a caller can
     * pass any number.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> dialog.dismiss()
            8 -> dialog.dismiss()
            9 -> dialog.dismiss()
            10 -> dialog.dismiss()
            11 -> dialog.dismiss()
            12 -> dialog.dismiss()
            13 -> dialog.dismiss()
            14 -> dialog.dismiss()
            15 -> dialog.dismiss()
            16 -> dialog.dismiss()
            17 -> dialog.dismiss()
            18 -> dialog.dismiss()
            19 -> dialog.dismiss()
            20 -> dialog.dismiss()
            21 -> dialog.dismiss()
            22 -> dialog.dismiss()
            23 -> dialog.dismiss()
            24 -> dialog.dismiss()
            25 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
