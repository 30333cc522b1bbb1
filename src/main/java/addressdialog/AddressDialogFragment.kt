package addressdialog

import androidx.fragment.app.FragmentManager
import app.binding.EditTextFormBinding
import app.mediapreview.BaseViewBindingFragment

/**
 * Dialog for adding or editing a shipping address; saving runs [callback] and closes it.
 */
class AddressDialogFragment : BaseViewBindingFragment<EditTextFormBinding>() {

    /**
     * The default does nothing, so saving without a callback only closes the dialog.
     */
    var callback: () -> Unit = {}

    override fun initViewBinding(): EditTextFormBinding =
        EditTextFormBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        super.initView()
        // The callback runs before dismiss, while the form's views still exist.
        binding!!.saveText.setOnClickListener {
            callback()
            dismiss()
        }
    }

    fun show(manager: FragmentManager) = showSafely(manager)
}
