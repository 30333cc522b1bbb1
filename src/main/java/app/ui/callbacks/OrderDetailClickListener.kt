/*
 * Handles item clicks on the order detail screen: action 0 opens the clicked product's detail
 * page, and any other action moves the pay-type selection to the clicked row.
 */
package app.ui.callbacks

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import app.common.AppUtils2
import app.util.ListUtils
import com.yang.module_main.data.OrderData
import com.yang.module_main.data.WarePayTypeData
import com.yang.module_main.ui.activity.OrderDetailActivity

class OrderDetailClickListener<T : Any>(val activity: OrderDetailActivity,
    val actionType: Int) : BaseQuickAdapter.OnItemClickListener<T> {
    override fun onClick(adapter: BaseQuickAdapter<T, *>, v: View, position: Int) {
        activity.apply {
            when (actionType) {
                0 -> {
                    // Rows come from the activity's adapter, not the one passed in, and a null
                    // lookup ignores the click.
                    val give = ListUtils.getOrNull(position, mWareCreateOrderAdapter.items) as OrderData?
                    give?.let { AppUtils2.build("/module_main/activity/WareDetailActivity").withString("id", it.productId).navigation() }
                }
                else -> {
                    val give = ListUtils.getOrNull(position, mWarePayTypeAdapter.items) as WarePayTypeData?
                    give?.let {
                        // paymentMethod holds the index of the checked row. For example, with row
                        // 0 checked, clicking row 2 unchecks and redraws row 0, then checks and
                        // redraws row 2; clicking the row that is already checked changes nothing.
                        if (!it.isCheck) {
                            // Uncheck the previously selected pay type before selecting the clicked one
                            (ListUtils.getOrNull(paymentMethod, mWarePayTypeAdapter.items) as WarePayTypeData?)?.isCheck = false
                            mWarePayTypeAdapter.notifyItemChanged(paymentMethod, false)
                            paymentMethod = position
                            it.isCheck = true
                            mWarePayTypeAdapter.notifyItemChanged(paymentMethod, false)
                        }
                    }
                }
            }
        }
    }
}
