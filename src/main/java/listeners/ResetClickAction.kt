package listeners

import app.binding.EditTextFormBinding
import app.mediapreview.BaseDialogFragment
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.ui.activity.AddressListActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Confirm of the address form: sends the entered address (a new one when address is null, else an
 * update of that address) and closes the form. The region comes from the activity's picked
 * "country/city/state" text.
 */
class ResetClickAction : Consumer<Unit> {
    lateinit var binding: EditTextFormBinding
    var address: UserAddressData? = null
    lateinit var activity: AddressListActivity
    lateinit var dialog: BaseDialogFragment<*>

    override fun accept(t: Unit) {
        // Missing parts become "": "A/B" leaves state empty.
        val region = activity.selectedAddressText.split("/")
        val params = mutableMapOf<String, Any?>(
            "recipientName" to binding.phoneEdit.text.toString(),
            "phoneNumber" to binding.emailEdit.text.toString(),
            "address" to binding.nameEdit.text.toString(),
            "country" to region.getOrElse(0) { "" },
            "city" to region.getOrElse(1) { "" },
            "state" to region.getOrElse(2) { "" }
        )
        // addressId is present only for an update.
        address?.let { params["addressId"] = it.addressId }
        activity.mViewModel.addAddress(params)
        // Closes without waiting for the request's result.
        dialog.dismiss()
    }
}
