/*
 * Applies the outcome of address operations to AddressListActivity, with the branch fixed by the
 * variant given at construction: 0 shows a loaded list, 1 shows the error state, 2 inserts or
 * replaces an added or edited address, 3 removes a deleted one, and any other value moves the
 * default flag. Branches 0, 2 and 3 change the adapter first and then pass its current items to
 * errorView.updateState, so the empty or error view follows the list.
 */
package app.ui.callbacks

import app.util.ListUtils
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.ui.activity.AddressListActivity

class AddressListCallback(
    private val activity: AddressListActivity,
    private val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (variant) {
            // Address list loaded
            0 -> {
                // The unchecked cast expects a List<UserAddressData>; any other result type throws
                // here.
                val items = result as List<UserAddressData>
                activity.mAddressAdapter.submitList(items)
                val errorView = activity.mViewBinding.errorView
                val updatedItems = activity.mAddressAdapter.items
                errorView.updateState(updatedItems)
            }

            // Loading failed
            1 -> {
                val errorView = activity.mViewBinding.errorView
                errorView.showError(activity.mAddressAdapter.items)
            }

            // Address added or edited
            2 -> {
                val address = result as UserAddressData
                val existing = activity.mAddressAdapter.items.firstOrNull {
                    it.addressId == address.addressId
                }
                // An unknown id counts as a new address and goes to index 0 so it shows first; a
                // known id is treated as an edit of the row at selectedPosition, which the
                // activity must already have pointed at that row or the wrong row is replaced.
                if (existing == null) {
                    activity.mAddressAdapter.add(0, address)
                } else {
                    activity.mAddressAdapter.set(activity.selectedPosition, address)
                    // The non-null false payload asks RecyclerView for a partial rebind of that
                    // one row.
                    activity.mAddressAdapter.notifyItemChanged(activity.selectedPosition, false)
                }
                val errorView = activity.mViewBinding.errorView
                errorView.updateState(activity.mAddressAdapter.items)
            }

            // Address deleted
            3 -> {
                result as Boolean
                activity.deleteDialog?.dismiss()
                // Removal also relies on selectedPosition still pointing at the deleted row when
                // the result arrives.
                activity.mAddressAdapter.removeAt(activity.selectedPosition)
                val errorView = activity.mViewBinding.errorView
                errorView.updateState(activity.mAddressAdapter.items)
            }

            // Default address changed
            else -> {
                result as Boolean
                // Example: five items, old default at index 1, selectedPosition 3. Row 1 is
                // cleared, row 3 is set, and rows 0 to 4 are all notified so both changed rows
                // redraw.
                val oldDefault = activity.mAddressAdapter.items.firstOrNull { it.isDefault }
                oldDefault?.isDefault = false
                val newDefault = ListUtils.getOrNull(
                    activity.selectedPosition,
                    activity.mAddressAdapter.items
                ) as UserAddressData?
                newDefault?.isDefault = true
                val adapter = activity.mAddressAdapter
                adapter.notifyItemRangeChanged(0, adapter.itemCount, false)
            }
        }
    }
}
