/*
 * Routes payment messages by type. Type 1 intercepts every message in dispatchMessage and runs
 * PaymentResultRunnable with 1 on the host activity's UI thread, so handleMessage is skipped. Type
 * 0 handles order-detail payment results in handleMessage. Other types fall back to the default
 * Handler behaviour.
 */
package app.ui.callbacks

import app.common.AppUtils2
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.util.ToastUtil
import app.pay.web.PaySession as PaymentHost
import app.pay.web.LoadingDialogTask as PaymentResultRunnable
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.AlipayResultData
import com.yang.lib_common.data.AlipayResultItemData
import com.yang.module_main.ui.activity.OrderDetailActivity

class PaymentResultHandler(
    private val context: Any,
    looper: Looper,
    private val type: Int
) : Handler(looper) {
    override fun dispatchMessage(msg: Message) {
        when (type) {
            1 -> {
                val activity = (context as PaymentHost).activity
                // When the session has no activity, the message is dropped.
                if (activity != null) {
                    activity.runOnUiThread(PaymentResultRunnable(context, 1))
                }
            }
            else -> {
                super.dispatchMessage(msg)
            }
        }
    }

    override fun handleMessage(msg: Message) {
        when (type) {
            0 -> {
                val activity = context as OrderDetailActivity
                // For type 0, messages with any other what value are ignored.
                if (msg.what == activity.payResultWhat) {
                    // mOrderAlpayData hands createAlpayInfo's order string here (null when it failed):
                    // it is paid through startPay, whose answer comes back as the SDK's result map.
                    if (msg.obj !is Map<*, *>) {
                        // A String goes to OrderDetailLambda type 4; any other non-map object,
                        // null included, only hides the loading dialog.
                        if (msg.obj is String) OrderDetailLambda(activity, 4).invoke(msg.obj) else activity.dismissLoading()
                        return
                    }
                    Log.i(activity.TAG, "handleMessage: ${AppUtils2.gson.toJson(msg.obj,object : TypeToken<Any>() {}.type)}")

                    // The map is turned into JSON and parsed back so that its keys fill the
                    // AlipayResultData fields.
                    val result = AppUtils2.gson.fromJson<AlipayResultData>(AppUtils2.gson.toJson(msg.obj,object : TypeToken<Any>() {}.type),object : TypeToken<AlipayResultData>() {}.type)
                    Log.i(activity.TAG, "handleMessageabbb'l: ${AppUtils2.gson.toJson(result,object : TypeToken<AlipayResultData>() {}.type)}")
                    // Only resultStatus "9000" goes on to payOrders; any other status shows memo
                    // as a toast and hides loading.
                    if (result.resultStatus == "9000") {
                        try {
                            val alipayResultItemData = AppUtils2.gson.fromJson<AlipayResultItemData>(result.result,object : TypeToken<AlipayResultItemData>() {}.type)
                            val tradeNo =
                                alipayResultItemData.alipay_trade_app_pay_response?.trade_no ?: ""
                            activity.alipayId = tradeNo
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {

                            // This sits in finally, so payOrders runs even when result cannot be
                            // parsed; in that case alipayId keeps its earlier value. A missing
                            // trade_no sets alipayId to an empty string.
                            activity.payOrders()
                        }
                    } else {
                        ToastUtil.show(result.memo)
                        activity.dismissLoading()
                    }
                }
            }
            else -> {
                super.handleMessage(msg)
            }
        }
    }
}
