/*
 * Function2 that fills in a dialog's view binding, where kind chooses the dialog and how firstArg
 * and secondArg are cast. Kind 0 sets the texts of an order receipt confirmation dialog and wires
 * its two buttons. Kind 1 fills an address form from an optional UserAddressData and wires the
 * save and confirm clicks. Kind 2 puts a throttled click on a SKU picker's confirm view, and any
 * other kind wires a profile dialog's save button. Every cast throws if the arguments don't match
 * the kind.
 */
package welsaTro

import app.binding.EditTextFormBinding
import app.binding.ListDetailBinding
import app.dynamic.ClickHandler
import dynamic.SkuPickerState
import app.chat.ui.DialogDismissListener
import app.ui.binding.ButtonBarBinding
import app.ui.dialog.ProfileEditDialog
import app.mediapreview.BaseDialogFragment
import app.ui.callbacks.WareDetailAction
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.ui.activity.AddressListActivity
import com.yang.module_main.ui.activity.WareDetailActivity
import com.yang.module_main.ui.activity.showPrice
import com.yang.module_main.ui.activity.stvConform
import com.yang.module_mine.ui.activity.UserInfoActivity
import listeners.ResetClickAction
import actions.ProfileSaveAction
import binding2.AvatarFormBinding as ConfirmDialogBinding
import com.jakewharton.rxbinding4.view.clicks
import app.common.setThrottledClick

class DialogBinder(
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(dialog: Any, viewBinding: Any) {
        when (kind) {
            0 -> {
                val it1 = firstArg as OrderListFragment
                val it2 = secondArg as List<String>
                dialog as BaseDialogFragment<*>
                val view = viewBinding as ButtonBarBinding

                // In this binding, subtitleText holds the heading and titleText holds the longer
                // description.
                val    titleText = view.subtitleText
                titleText.text = "确认收货"
                val     descText = view.titleText
                descText.text = "确认收货后，订单将完成交易。如有问题请及时与商家联系，确认收货后将无法发起退款。 "
                val    cancelButton = view.primaryButton
                cancelButton.text = "取消"
                val  confirmButton = view.secondaryButton
                confirmButton.text = "确定"
                // Cancel only dismisses the dialog. Confirm passes the fragment, the list and the
                // dialog to ItemClickListener type 0, which confirms the orders and then
                // dismisses.
                cancelButton.setOnClickListener(DialogDismissListener(dialog,5))
                confirmButton.setOnClickListener(ItemClickListener(it1,0,it2,dialog))
            }
            1 -> {
                dialog as BaseDialogFragment<*>
                val view = viewBinding as EditTextFormBinding
                val activity = secondArg as AddressListActivity
                val listener =   ClickHandler(activity,7)
                view.saveText.setOnClickListener(listener)
                val address = firstArg as UserAddressData?
            address?.apply {
                view.phoneEdit.setText(address.recipientName)
                view.emailEdit.setText(address.phoneNumber)
                view.saveText.text=address.country+"/"+address.city+"/"+address.state

                view.nameEdit.setText(address.address)
                activity.selectedAddressText=view.saveText.text.toString()
            }

                // Confirm clicks go through an Rx click stream to a ResetClickAction that holds
                // the form, address, activity and dialog. The subscription is not kept here.
                view.stvConform.clicks().subscribe(
                    ResetClickAction().apply {
                        this.binding=view
                        this.address=address
                        this.activity = activity
                        this.dialog = dialog
                    }
                )

            }
            2 -> {
                val it = firstArg as SkuPickerState
                // showPrice must already hold a ListDetailBinding, or the !! or the cast throws.
                val binding = it.showPrice!! as ListDetailBinding
                val stvConform = binding.stvConform
                    stvConform.setThrottledClick(WareDetailAction(it, secondArg as WareDetailActivity, 1))

            }
            else -> {
                // The default kind ignores dialog and expects firstArg to be the UserInfoActivity
                // and secondArg the ProfileEditDialog.
                val binding = viewBinding as  ConfirmDialogBinding
                binding.saveButton.setThrottledClick(ProfileSaveAction(binding, 3, firstArg as UserInfoActivity, secondArg as ProfileEditDialog))

            }
        }
    }
}
