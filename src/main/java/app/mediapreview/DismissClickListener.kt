/*
 * Click listener that dismisses the given preview, whichever view was clicked.
 */
package app.mediapreview

import android.view.View

class DismissClickListener(private val dialog:ImagePreviewDialog) :View.OnClickListener{
    override fun onClick(v: View?) {
           dialog.dismiss()
    }
}
