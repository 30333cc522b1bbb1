package addressdialog

import androidx.fragment.app.FragmentManager
import app.binding.EditTextFormBinding
import app.mediapreview.BaseBindingDialog

/**
 * Bottom dialog for adding or editing a shipping address; saving runs [callback] and closes it.
 */
class AddressDialogFragment : BaseBindingDialog<EditTextFormBinding>() {

    var callback: () -> Unit = {}

    override fun initViewBinding(): EditTextFormBinding =
        EditTextFormBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        super.initView()
        binding!!.saveText.setOnClickListener {
            callback()
            dismiss()
        }
    }

    fun show(manager: FragmentManager) = showIfNotAdded(manager)
}
