/*
 * Reacts to a Unit event on the order detail screen, choosing the action by mode: mode 0 starts
 * payment for the activity's order, and any other mode opens the refund reason dialog.
 */
package app.ui.callbacks

import app.dynamic.ActionHandler
import app.dynamic.RefundReasonFragment
import com.yang.module_main.R
import com.yang.module_main.ui.activity.OrderDetailActivity
import com.yang.module_main.viewmodel.MainViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.util.ToastUtil

class OrderDetailConsumer(
    val activity: OrderDetailActivity,
    val mode: Int,
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        when (mode) {
            0 -> {
                // Without an order id, a pay-exception toast is shown and no request is made.
                if (activity.orderId.isEmpty()){
                    val msg = activity.getString(R.string.pay_exception)
                    ToastUtil.show(msg)
                }else{
                    val loadingStr = activity.getString(R.string.loading)
                    // The loading indicator is shown before createAlpayInfo is called with the
                    // order id.
                    activity.showLoading(loadingStr)
                    (activity.mViewModel as MainViewModel).createAlpayInfo(activity.orderId)
                }
            }
            else -> {
                RefundReasonFragment()
                    .apply {
                    // The dialog's changes go to an ActionHandler built with mode 4 for this
                    // activity, and the dialog is shown only if it is not already added.
                    changeHandler=ActionHandler(this@OrderDetailConsumer.activity,4)
                    bindingCallback = DialogBindingAction.bottomRecycler
                    showIfNotAdded(this@OrderDetailConsumer.activity.supportFragmentManager)
                }
            }
        }
    }
}
