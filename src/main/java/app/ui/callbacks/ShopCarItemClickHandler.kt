/*
 * Handles child clicks in the shopping cart list. Each branch reads the row's ShopCarData by
 * position from mShopCarAdapter, not from the adapter argument. An out-of-range position returns
 * silently, but an item that is not ShopCarData throws on the cast.
 */
package app.ui.callbacks

import android.view.View
import app.common.AppUtils2
import com.yang.module_main.viewmodel.MainViewModel
import com.google.gson.reflect.TypeToken
import com.yang.module_main.data.ShopCarData
import com.yang.module_main.data.WareData
import com.yang.module_main.ui.activity.ShopCarActivity
import app.mediapreview.ChatDialogFragment
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * 购物车列表的点击回调，按 [kind] 分支：
 *   * 0 → 切换勾选状态
 *   * 1 → 弹出删除对话框
 *   * 2 → 把该项转成 [WareData] 列表并跳转 `/module_main/activity/OrderDetailActivity`
 */
class ShopCarItemClickHandler(
    private val activity: ShopCarActivity,
    private val kind: Int,
) : BaseQuickAdapter.OnItemChildClickListener<Any> {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val data = activity.mShopCarAdapter.items.getOrNull(position) as ShopCarData? ?: return
                // Rows for deleted or inactive products keep their check state, and the total is
                // not recalculated.
                if (data.productDelete || !data.active) return
                data.isCheck = !data.isCheck
                // A payload is passed, so the change goes to the adapter's payload bind path.
                // refreshTotal must follow the flag flip so the total includes this row.
                activity.mShopCarAdapter.notifyItemChanged(position, false)
                activity.refreshTotal()
            }
            1 -> {
                val data = activity.mShopCarAdapter.items.getOrNull(position) as ShopCarData? ?: return
                {
                    // The item is checked so the removal result drops exactly this row.
                    data.isCheck = true
                    (activity.mViewModel as MainViewModel).removeShoppingCar(mutableListOf(data))
                }.also { callback ->
                    ChatDialogFragment().apply {
                        // The lambda does not run here. DeleteConfirmBinder holds it with kind 1,
                        // so the row is checked and removed only when the binder invokes it.
                        bindCallback = DeleteConfirmBinder(callback, 1)
                    }.showSafely(activity.supportFragmentManager)
                }
            }
            else -> {
                val data = activity.mShopCarAdapter.items.getOrNull(position) as ShopCarData? ?: return
                val list = mutableListOf<WareData?>()
                // The WareData is created by Gson from an empty JSON object rather than by a
                // constructor. Cart fields are then copied onto it.
                list.add(AppUtils2.gson.fromJson<WareData>("{}", object : TypeToken<WareData>() {}.type).apply {
                    cartId = data.cartId
                    id = data.productId
                    quantity = data.quantity
                    price = data.price
                    productSku = data.productSku
                    title = data.title
                    mUserAddressData = null
                    // The single image URL is wrapped in a list, and the address is cleared, so
                    // the order screen starts with no address.
                    imageUrlData = arrayListOf(data.imageUrl)
                    productModelId = data.productModelId
                })
                // The one-element list goes to the route as a JSON array in the "data" extra. For
                // example, one cart row becomes an array holding one WareData.
                val path = "/module_main/activity/OrderDetailActivity"
                (AppUtils2.buildPostcard(path).withString(
                    "data", AppUtils2.gson
                        .toJson(
                            list,
                            object : TypeToken<List<WareData?>>() {}.type
                        )
                ).navigation())
            }
        }
    }
}
