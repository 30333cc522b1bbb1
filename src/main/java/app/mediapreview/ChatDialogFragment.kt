package app.mediapreview

import android.view.WindowManager
import app.common.AppUtils2
import app.ui.binding.ButtonBarBinding

class ChatDialogFragment : BaseViewBindingFragment<ButtonBarBinding>() {

    override fun initViewBinding(): ButtonBarBinding {
        return ButtonBarBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        super.initView()
        AppUtils2.setThrottledClick(binding!!.iconImage) {
            dismiss()
        }
    }

    /**
     * Runs after the base onStart and replaces its full-width layout.
     */
    override fun onStart() {
        super.onStart()
        // If the dialog has no window, it is left unsized.
        val window = dialog!!.window ?: return
        val params = window.attributes
        // Width is 15/20 of the first screen dimension, e.g. 1080 px gives 810 px.
        window.setLayout(
            AppUtils2.getScreenSize(window.context)!![0] * 15 / 20,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.attributes = params
    }



}
