package app.ui.callbacks

import android.view.View
import app.adapter.ChatAdapter
import app.adapter.ItemChildClickListener
import com.google.gson.reflect.TypeToken
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.ui.activity.AddressListActivity

class AddressItemClickListener(
    private val activity: AddressListActivity
) : ItemChildClickListener {
    override fun onItemClick(
        adapter: ChatAdapter,
        view: View,
        i: Int
    ) {
        val data = activity.mAddressAdapter.data.getOrNull(i)
        data?.let {
            LiveDataBus.channel<String>("address")
                .postValue(AppUtils2.gson.toJson(it, object : TypeToken<UserAddressData>() {}.type))
            activity.finish()
        }
    }
}
