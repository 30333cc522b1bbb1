/*
 * Centers the dialog window during initView and does not call the parent initView, which is empty.
 */
package app.mediapreview

import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {

    override fun initView() {
        // getDialog()!! requires the fragment to be shown as a dialog, or it throws.
        val window: Window? = getDialog()!!.getWindow()
        if (window != null) {
            val layoutParams: WindowManager.LayoutParams = window.getAttributes()
            layoutParams.gravity = Gravity.CENTER
            window.setAttributes(layoutParams)
        }
    }
}
