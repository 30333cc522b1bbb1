/*
 * Serves as one callback class for many OrderDetailActivity events: caseIndex is fixed at
 * construction and picks the branch that each invocation runs on the emitted value. Most cases
 * post LiveDataBus events, toggle the loading dialog or ask MainViewModel to re-query. The default
 * case takes the queried order list and fills the whole screen. The branches share state through
 * the activity: orderId is rewritten by case 3 and the default case and read by the queries,
 * autoPay is set by case 7 and read by the default case, and payFlag is consumed once there. Every
 * path returns Unit.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import app.binding.ToolbarDetailBinding
import app.common.AppUtils2
import app.livebus.LiveDataBus
import app.utils.DebugUtils
import app.util.ListUtils
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.widget.TimerTextView
import com.yang.module_main.R
import com.yang.module_main.data.OrderData
import com.yang.module_main.data.UserAddressData
import com.yang.module_main.data.WarePayTypeData
import com.yang.module_main.ui.activity.OrderDetailActivity
import com.yang.module_main.viewmodel.MainViewModel
import java.util.Date

class OrderDetailLambda(private val activity: OrderDetailActivity, private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                // The cast only checks the type; the value itself is not used.
                p1 as Boolean
                LiveDataBus.get().channel("event_cancel_order")
                    .postValue(true)
                activity.finish()
            }
            1 -> {
                DebugUtils.log(p1.toString(), "address")
                // The string form of the value is parsed as UserAddressData JSON, so the value
                // must print as that JSON.
                val address1 = AppUtils2.gson.fromJson<UserAddressData>(
                    p1.toString(),
                    object : TypeToken<UserAddressData>() {}.type
                )
                activity.showAddress(address1)
            }
            // Ignores its argument and re-queries the current order for the held user id.
            2 -> {
                (activity.mViewModel as MainViewModel).queryUserOrder(
                    UserInfoHold.userId.orEmpty(),
                    activity.orderId
                )
            }
            3 -> {
                val data = p1 as OrderData
                // orderId is replaced before the query, so the re-query and every later read use
                // the newly returned order.
                activity.orderId = data.orderId
                (activity.mViewModel as MainViewModel).queryOrderByOrderId(
                    activity.orderId
                )
                val binding = activity.mViewBinding as ToolbarDetailBinding
                // Same countdown as the status-0 display, but with OrderDetailFinishLambda case 1
                // instead of 0.
                binding.timerText.startCountdown(
                    data.createTime, OrderDetailFinishLambda(
                        activity, 1
                    )
                )
                // 移除购物车
                LiveDataBus.get().channel("event_remove_shop_car")
                    .postValue(true)

                LiveDataBus.get().channel("event_wait_pay_order")
                    .postValue(true)
            }

            4 -> {
                val payId = p1 as String

                // startPay runs on a new plain thread, so the thread that invoked this callback
                // does not wait for it.
                Thread { activity.startPay(payId) }.start()
            }

            5 -> {
                activity.dismissLoading()
            }

            6 -> {
                // Only the type is checked; in this class, the loading dialog shown here is
                // dismissed only by cases 5 and 7.
                p1 as List<*>
                activity.showLoading(activity.getString(R.string.http_https_query_order))
                (activity.mViewModel as MainViewModel).queryPayStatus(activity.orderId)
            }

            7 -> {
                p1 as Int
                activity.dismissLoading()
                // Nothing in this class resets autoPay, so once it is set, every later
                // default-case load also posts event_pay_order.
                activity.autoPay = true
                (activity.mViewModel as MainViewModel).queryOrderByOrderId(
                    activity.orderId
                )
            }

            8 -> {
                val data = p1 as String
                // The string is forwarded unchanged to other listeners before the order is
                // re-queried.
                LiveDataBus.get().channel("event_re_back_order")
                    .postValue(data)
                (activity.mViewModel as MainViewModel).queryUserOrder(
                    UserInfoHold.userId.orEmpty(),
                    activity.orderId
                )
            }

            else -> {
                val list = p1 as List<OrderData>
                // An empty list throws here; only the first order fills the header views, while
                // the whole list goes to mWareCreateOrderAdapter at the end.
                val data = list[0]
                activity.orderId = data.orderId
                val binding = activity.mViewBinding as ToolbarDetailBinding
                binding.titleText.text = data.shippingAddress
                binding.labelText.text = data.shippingName
                binding.countText.text = data.shippingPhone
                binding.descText.text = activity.getString(R.string.text_order_detail_count, activity.orderId)
                binding.infoText.text = activity.getString(
                    R.string.text_order_detail_date, AppUtils2.formatDate(
                        Date(data.createTime), "yyyy.MM.dd HH:mm:ss"
                    )
                )
                binding.dateText.text = "￥ ${data.orderTotal}"
                binding.totalPriceText.text = "￥${data.orderTotal}"
                val adapter = activity.mWarePayTypeAdapter
                // paymentMethod is used as an index into the pay-type items: for example, 1 checks
                // the second entry, and an index outside the list changes nothing.
                val filterData = ListUtils.getOrNull(
                    data.paymentMethod, adapter.items
                )
                filterData?.isCheck = true
                adapter.notifyDataSetChanged()
                val spanTotal = data.orderStatus
                val contentWidget: View = binding.headerLayout
                val footWidget: View = binding.footerText
                val bodyWidget: View = binding.bodyLayout
                val bodyButton: View = binding.actionBar
                val tvNote: TextView = binding.noteText
                val tvDate: TextView = binding.timeText
                val tvAlipayId: TextView = binding.alipayText
                // Status 0 shows the countdown, the action bar and a clickable header; any other
                // status hides those controls and shows a date line instead.
                when (spanTotal) {
                    0 -> {
                        val binding2 = activity.mViewBinding as ToolbarDetailBinding
                        binding2.timerText.startCountdown(
                            data.createTime, OrderDetailFinishLambda(
                                activity, 0
                            )
                        )
                        bodyButton.visibility = View.VISIBLE
                        tvDate.visibility = View.GONE
                        tvNote.visibility = View.GONE
                        // The pay number line appears only when alipayId has text.
                        if (data.alipayId.isNullOrEmpty()) {
                            tvAlipayId.visibility = View.GONE
                        } else {
                            tvAlipayId.visibility = View.VISIBLE
                            tvAlipayId.text = activity.getString(R.string.text_order_wait_pay_no, data.alipayId)
                        }
                        bodyWidget.visibility = View.GONE
                        footWidget.visibility = View.GONE
                        contentWidget.isClickable = true
                        // opened by a list row's 去支付 (extra "autoPay"): the first load starts the payment
                        if (activity.payFlag) {
                            // Cleared before payment starts, so later loads of this screen start
                            // payment no more than once.
                            activity.payFlag = false
                            OrderDetailConsumer(activity, 0).accept(Unit)
                        }
                        AppUtils2.throttleClicks((activity.mViewBinding as ToolbarDetailBinding).headerLayout)
                            .subscribe(ClickRouter.OPEN_ADDRESS_LIST)
                    }

                    else -> {
                        footWidget.visibility = View.GONE
                        bodyWidget.visibility = View.GONE
                        contentWidget.isClickable = false
                        bodyButton.visibility = View.GONE
                        tvDate.visibility = View.VISIBLE
                        binding.toolBar.setCenterContent(activity.getString(R.string.text_order_detail_title))
                        // Status 5 shows a refund date from updateTime; every other non-zero
                        // status also shows the note with payId and a date from the same
                        // updateTime.
                        if (data.orderStatus == 5) {
                            tvDate.text = activity.getString(
                                R.string.text_order_detail_refund_date, AppUtils2.formatDate(
                                    Date(data.updateTime), "yyyy.MM.dd HH:mm:ss"
                                )
                            )
                            tvNote.visibility = View.GONE
                            if (data.alipayId.isNullOrEmpty()) {
                                tvAlipayId.visibility = View.GONE
                            } else {
                                tvAlipayId.visibility = View.VISIBLE
                                tvAlipayId.text = activity.getString(R.string.text_order_wait_pay_no, data.alipayId)
                            }
                        } else {
                            tvNote.visibility = View.VISIBLE
                            tvAlipayId.visibility = View.VISIBLE
                            tvAlipayId.text = activity.getString(R.string.text_order_wait_pay_no, data.alipayId)

                            tvDate.text = activity.getString(
                                R.string.text_order_winting_refund_date, AppUtils2.formatDate(
                                    Date(data.updateTime), "yyyy.MM.dd HH:mm:ss"
                                )
                            )
                            tvNote.text = activity.getString(R.string.text_order_wait_pay_trade_no, data.payId)
                        }
                        // 只保留被选中的支付方式
                        val iterator = (activity.mWarePayTypeAdapter.items as MutableList<WarePayTypeData>).iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (!item.isCheck) {
                                iterator.remove()
                            }
                        }
                        activity.mWarePayTypeAdapter
                            .notifyItemRangeChanged(0, activity.mWarePayTypeAdapter.getItemCount(), false)
                    }
                }
                // The whole queried list is shown as order items, after the header has been filled
                // from its first element.
                activity.mWareCreateOrderAdapter.submitList(list)
                // Only a load that follows case 7 (paid) tells the order list (event_pay_order).
                if (activity.autoPay) {
                    LiveDataBus.get().channel("event_pay_order")
                        .postValue(true)
                }
            }
        }
        return Unit
    }
}
