/*
 * Anchors the dialog window to the bottom during initView and does not call the parent initView,
 * which is empty.
 */
package app.mediapreview

import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {

    override fun initView() {
        // The dialog exists here because onCreateView runs after DialogFragment has created it.
        val window: Window? = getDialog()!!.getWindow()
        if (window != null) {
            val layoutParams: WindowManager.LayoutParams = window.getAttributes()
            layoutParams.gravity = Gravity.BOTTOM
            window.setAttributes(layoutParams)
        }
    }
}
