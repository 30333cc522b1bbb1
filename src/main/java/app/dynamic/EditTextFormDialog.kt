/*
 * Fragment that inflates the edit-text form binding, sends save-button clicks to a ClickHandler
 * with code 0, and on start pins its dialog window to the top of the screen with a top-entry
 * animation.
 */
package app.dynamic

import android.view.Gravity
import app.mediapreview.BaseViewBindingFragment
import app.binding.EditTextFormBinding
import com.yang.module_main.R

class EditTextFormDialog : BaseViewBindingFragment<EditTextFormBinding>() {

    override fun initViewBinding(): EditTextFormBinding {
        return EditTextFormBinding.inflate(layoutInflater,container,false)
    }

    override fun initView() {
        super.initView()
        binding!!.saveText.setOnClickListener (ClickHandler( this, 0))
    }

    override fun onStart() {
        super.onStart()
        dialog!!.apply {
            window?.apply {
                val params = attributes
                params.gravity = Gravity.TOP // Set the gravity to the top
                setWindowAnimations(R.style.dialog_top_anim)
                // Writing the attributes back to the window is what makes it apply the changed
                // gravity.
                attributes = params
            }
        }
    }
}
