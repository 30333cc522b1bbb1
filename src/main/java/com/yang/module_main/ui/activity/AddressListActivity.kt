/*
 * Lists the user's addresses, loading them on start and again from the error view, and opens an
 * address dialog for a new address (null data) or for editing a row. Delete clicks record the row
 * index in addressId, and so do item clicks unless the "type" extra is 0, so later results can
 * refer to that row. Each view model result goes to an AddressListCallback with its own flag from
 * 0 to 4.
 */
package com.yang.module_main.ui.activity

import app.adapter.UserAddressAdapter as AddressAdapter
import addressdialog.AddressDialogFragment
import androidx.viewbinding.ViewBinding
import app.binding.ErrorFabListBinding as AddressListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.R
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.viewmodel.MainViewModel
import app.common.throttleClicks
import app.mediapreview.ChatDialogFragment
import ext.onChildClick
import ext.addChildClick
import ext.itemClickListener
import ext.setOnClick

@Route(path = "/module_main/activity/AddressListActivity")
class AddressListActivity : BaseActivity<AddressListBinding, MainViewModel>() {
    /**
     * Read from the "type" extra and -1 when it is absent; only the value 0 turns off item clicks.
     */
    private var addressType = -1
    lateinit var mAddressAdapter: AddressAdapter
    /**
     * Filled by indexOf, so it is -1 when the clicked item is not in the list.
     */
    var addressId = -1
    private var addressKey = ""

    /** Region picked in the address form, as "country/city/state". */
    var selectedAddressText = ""

    var dialogFragment: ChatDialogFragment? = null

    /** Row the last edit / delete / default change applies to (kept in addressId). */
    val selectedPosition: Int get() = addressId

    /** The delete confirmation, shown in dialogFragment. */
    val deleteDialog: ChatDialogFragment? get() = dialogFragment


    private var addressDialog: AddressDialogFragment? = null
    /**
     * Builds a new dialog on each call and replaces the stored reference; the add button passes
     * null, and the edit buttons pass the row's data.
     */
    fun showAddressDialog(
        addressData: UserAddressData?
    ) {
        addressDialog = AddressDialogFragment().apply {
            callback = { }
            bindCallback = welsaTro.DialogBinder(addressData, this@AddressListActivity, 1)
        }
        addressDialog?.show(supportFragmentManager)
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun finish() {
        super.finish()
        // Dismisses both dialogs after super.finish and clears their references so they are not
        // held past the activity.
        addressDialog?.dismiss()
        addressDialog = null

        dialogFragment?.dismiss()
        dialogFragment = null
    }

    override fun initData() {
        addressType = intent.getIntExtra("type", -1)
        mViewModel.queryUserAddress()
    }

    override fun initView() {
        mAddressAdapter = AddressAdapter()
        mViewBinding.recyclerView.adapter = mAddressAdapter


        mAddressAdapter.addChildClick(R.id.edit_address) { _, position ->
            showAddressDialog(mAddressAdapter.getItem(position))
        }
        // type 不为 0 时可点击 item
        if (addressType != 0) {
            // Stores the tapped row's index first, then passes that same index to
            // AddressItemClickListener.
            mAddressAdapter.itemClickListener {
                addressId = mAddressAdapter.items.indexOf(it)
                app.ui.callbacks.AddressItemClickListener(this).onItemClick(mAddressAdapter, mViewBinding.recyclerView, addressId)
            }
        }
        mAddressAdapter.addChildClick(R.id.menu_tv) { _, _ -> }

        mAddressAdapter.onChildClick(R.id.edit_address) {
            showAddressDialog(it)
        }
        mAddressAdapter.onChildClick(R.id.delete_tv) {
            addressId = mAddressAdapter.items.indexOf(it)
        }
        mAddressAdapter.addOnItemChildClickListener(R.id.edit_address, app.ui.callbacks.AddressListItemClickListener(this, 1))
        mAddressAdapter.addOnItemChildClickListener(R.id.delete_tv, app.ui.callbacks.AddressListItemClickListener(this, 2))
        mAddressAdapter.addOnItemChildClickListener(R.id.menu_tv, app.ui.callbacks.AddressListItemClickListener(this, 3))

        with(mViewBinding) {
            // Taps are throttled before an empty dialog for a new address is opened.
            addButton.throttleClicks().subscribe {
                showAddressDialog(null)
            }

            errorView.setOnClick {
                mViewModel.queryUserAddress()
            }
        }
    }

    override fun initViewBinding(): ViewBinding = AddressListBinding.inflate(layoutInflater)

    override fun initViewModel() {

        // Only a non-null address list reaches flag 0; the other streams pass their value on as it
        // is, null included.
        mViewModel.mUserAddressData.observe(this) { it?.let(app.ui.callbacks.AddressListCallback(this, 0)) }

        mViewModel.uC.callback8.observe(this) { app.ui.callbacks.AddressListCallback(this, 1)(it) }

        mViewModel.mAddUserAddressData.observe(this) { app.ui.callbacks.AddressListCallback(this, 2)(it) }

        mViewModel.mDeleteAddressStatusData.observe(this) { app.ui.callbacks.AddressListCallback(this, 3)(it) }

        mViewModel.mNormalAddressStatusData.observe(this) { app.ui.callbacks.AddressListCallback(this, 4)(it) }

    }

}
