/*
 * Handles child-view clicks on address-list rows. The constructor's kind fixes one action for
 * every click. Kind 0 posts the row as JSON on the "address" bus channel and removes it. Kind 1
 * opens an address dialog. Kind 2 shows a ChatDialogFragment. Any other kind passes the row's
 * addressId to the MainViewModel. Rows are looked up by position in
 * activity.mAddressAdapter.items, not in the adapter argument.
 */
package app.ui.callbacks

import android.view.View
import app.adapter.ActionCallback
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import com.chad.library.adapter4.BaseQuickAdapter
import app.util.ListUtils
import com.google.gson.reflect.TypeToken
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.ui.activity.AddressListActivity
import com.yang.module_main.viewmodel.MainViewModel

/**
 * 地址列表项点击回调
 */
class AddressListItemClickListener(
    private val activity: AddressListActivity,
    private val kind: Int,
) : BaseQuickAdapter.OnItemChildClickListener<UserAddressData> {

    override fun onItemClick(adapter: BaseQuickAdapter<UserAddressData, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // A position outside the list gives null, so nothing is posted.
                val addressData = ListUtils.getOrNull(position, activity.mAddressAdapter.items) as UserAddressData?
                if (addressData != null) {
                    app.livebus.LiveDataBus.get().channel("address").postValue(AppUtils2.gson.toJson(addressData, object : TypeToken<UserAddressData>() {}.type))
                }
                // This runs even when no row was found at the position, so the removal does not
                // depend on the post above.
                activity.mAddressAdapter.removeAt(position)
            }
            1 -> {
                val address = ListUtils.getOrNull(position, activity.mAddressAdapter.items) as UserAddressData?
                if (address != null) {
                    // The activity's addressId receives the list position, not the row's
                    // addressId, before the dialog opens.
                    activity.addressId = position
                    activity.showAddressDialog(address)
                }
            }
            2 -> {
                val actionCallback = ActionCallback(activity, position, 1)
                val dialogFragment = ChatDialogFragment()
                // The activity keeps a reference to the fragment before it is shown. This branch
                // never reads the row itself.
                activity.dialogFragment = dialogFragment
                dialogFragment.bindCallback = ActionListener(actionCallback, 0)
                dialogFragment.showSafely(activity.supportFragmentManager)
            }
            else -> {
                val address = ListUtils.getOrNull(position, activity.mAddressAdapter.items) as UserAddressData?
                if (address != null) {
                    activity.addressId = position
                    (activity.mViewModel as MainViewModel).isNormalAddress(address.addressId)
                }
            }
        }
    }
}
