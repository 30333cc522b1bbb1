/*
 * Runs one of three deferred actions when invoked as a no-argument function, casting target to the
 * type that kind expects. Kind 0 sets the reply picker's selected index. Kind 1 deletes the
 * address at index through the address screen's view model. Any other kind removes the tag at
 * index from the publish screen's tag layout.
 */
package app.adapter

import app.binding.ArticleDetailBinding as PublishDynamicBinding
import app.util.ListUtils
import app.dynamic.RefundReasonFragment as ReplyPicker
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.ui.activity.AddressListActivity
import com.yang.module_main.ui.activity.PublishDynamicActivity

/**
 * target must be the type that matches kind, or the cast throws ClassCastException. index is a
 * list position in every kind.
 */
internal class ActionCallback(val target: Any?, val index: Int, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                (target as ReplyPicker)
                target.selectedIndex = index
            }

            1 -> {
                target as AddressListActivity
                val item: UserAddressData? = ListUtils.getOrNull<UserAddressData?>(
                    index,
                    target.mAddressAdapter.items
                )
                // When getOrNull yields null, nothing is stored and no delete is requested.
                if (item != null) {
                    // addressId receives the list position, while the delete call below uses
                    // item.addressId.
                    target.addressId = index
                    target.mViewModel.deleteAddress(item.addressId)
                }
            }

            else -> {
                target as PublishDynamicActivity
                val title = (target.mViewBinding as PublishDynamicBinding).tagLayout
                val index: Int = index
                // An index outside 0 until size leaves the tags untouched; for example, size 3
                // accepts only 0, 1 and 2.
                if (index < 0 || index >= title.dataList.size) {
                    title.dataList
                } else {
                    title.dataList.removeAt(index)
                    // refreshViews comes after removeAt so the layout redraws from the shortened
                    // list.
                    title.refreshViews()
                }
            }
        }
    }
}
