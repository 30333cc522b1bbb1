/*
 * Anchors the dialog window to the bottom of the screen once the parent's initView has run, and
 * leaves the window alone when the dialog has none.
 */
package app.mediapreview

import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog< VB : ViewBinding> : BaseBottomDialog<VB>() {

    override fun initView() {
        super.initView()
        // getDialog()!! requires the fragment to be shown as a dialog when initView runs, or it
        // throws.
        val window: Window? = getDialog()!!.getWindow()
        if (window != null) {
            val layoutParams: WindowManager.LayoutParams = window.getAttributes()
            layoutParams.gravity = Gravity.BOTTOM
            window.setAttributes(layoutParams)
        }
    }
}
