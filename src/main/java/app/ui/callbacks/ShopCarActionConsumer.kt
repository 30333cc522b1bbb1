/*
 * RxJava consumer for shop cart actions, chosen by caseId. Case 0 opens a confirmation dialog
 * whose callback binder wraps a ShopCarAction built with case 1. Any other case gathers the
 * checked cart rows, turns each into a WareData, and navigates to the order detail route with the
 * list as JSON under "data".
 */
package app.ui.callbacks

import com.google.gson.reflect.TypeToken
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import io.reactivex.rxjava3.functions.Consumer
import com.yang.module_main.data.ShopCarData
import com.yang.module_main.data.WareData
import com.yang.module_main.ui.activity.ShopCarActivity

class ShopCarActionConsumer(private val activity: ShopCarActivity,private val caseId: Int) :
    Consumer<Any> {
    override fun accept(p1: Any) {
        when (caseId) {
            0 -> {
                val confirmAction = ShopCarAction(activity, 1)
                val dialog: ChatDialogFragment = ChatDialogFragment()
                // The binder gets confirmAction and case 1, so what runs on the user's answer is
                // decided there, not in this consumer.
                dialog.bindCallback = DeleteConfirmBinder(confirmAction, 1)
                dialog.showSafely(activity.supportFragmentManager)
            }
            else -> {
                // filterIsInstance drops rows that are not ShopCarData before the isCheck filter;
                // five rows with two checked give two entries.
                val dataList = activity.mShopCarAdapter.items.filterIsInstance<ShopCarData>().filter { it.isCheck }
                // Every checked cart item becomes a WareData entry for the order page
                val newList = dataList.map {
                    // Gson builds each WareData from an empty JSON object instead of a constructor
                    // call, and any field not assigned below keeps what Gson leaves in it.
                    val data = AppUtils2.gson.fromJson("{}", object : TypeToken<WareData>() {}.type) as WareData
                    data.id = it.productId
                    data.cartId = it.cartId
                    data.quantity = it.quantity
                    data.price = it.price
                    data.title = it.title
                    data.productSku = it.productSku
                    // The address is cleared so the order page takes the last picked one (stored under "address").
                    data.mUserAddressData = null
                    data.imageUrlData = arrayListOf(it.imageUrl)
                    data.productModelId = it.productModelId
                    data
                } as MutableList<WareData>
                // With nothing checked the list is empty and no navigation happens.
                if (newList.isNotEmpty()) {
                    AppUtils2.buildPostcard("/module_main/activity/OrderDetailActivity")
                        .withString("data", AppUtils2.gson.toJson(newList, object : TypeToken<MutableList<WareData>>() {}.type))
                        .navigation()
                }
            }
        }
    }
}
