/*
 * Handles a tap on a child view of an address row. The tapped address is serialized to JSON and
 * saved, the same JSON is posted on the "address" bus channel, and the address list screen then
 * closes.
 */
package app.ui.callbacks

import app.common.AppUtils2
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener as ItemChildClickListener
import app.livebus.LiveDataBus
import app.common.SpUtils
import com.google.gson.reflect.TypeToken
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.ui.activity.AddressListActivity

class AddressItemClickListener(
    private val activity: AddressListActivity
) : ItemChildClickListener<UserAddressData> {
    override fun onItemClick(
        adapter: BaseQuickAdapter<UserAddressData, *>,
        view: View,
        i: Int
    ) {
        // getOrNull makes a stale or out-of-range index a no-op, so nothing is saved or posted and
        // the screen stays open.
        val data = activity.mAddressAdapter.items.getOrNull(i)
        data?.let {
            // stored too: a cart checkout's order page and the add-to-cart sheet read the picked
            // address back under "address"
            SpUtils.put(AppUtils2.gson.toJson(it, object : TypeToken<UserAddressData>() {}.type), "address")
            LiveDataBus.get().with<String>("address")
                .postValue(AppUtils2.gson.toJson(it, object : TypeToken<UserAddressData>() {}.type))
            activity.finish()
        }
    }
}
