/*
 * Takes load results for the logistics screen, with the index fixed at construction deciding how
 * the untyped argument is read. Index 0 takes a list of orders and fills the address and recipient
 * text from the first order. If that order has a tracking number, it also shows the carrier line
 * and asks MainViewModel for that number's history. Any other index takes a LogisticsData and
 * submits its trace details to logisticsAdapter as the track list.
 */
package app.ui.callbacks

import app.binding.LinearRecyclerBinding
import com.yang.module_main.data.LogisticsData
import com.yang.module_main.data.OrderData
import com.yang.module_main.ui.activity.LogisticsActivity
import com.yang.module_main.viewmodel.MainViewModel

/**
 * 物流详情页面数据加载回调处理器
 * 根据索引（index）处理订单数据和物流详情数据的加载与显示
 *
 * @param activity 物流详情页面的Activity
 * @param index 回调类型索引（用于区分不同的回调逻辑）
 */
class LogisticsHandler(activity: LogisticsActivity, val index: Int) : Function1<Any?, Unit> {
    val activity: LogisticsActivity = activity

    override fun invoke(o: Any?) {
        val activity = this.activity
        when (index) {
            // 回调类型0：处理订单数据加载结果
            0 -> {
                // 转换参数为订单数据列表
                val dataList = o as List<OrderData?>
                // An empty list leaves every view untouched; only element 0 is read, and a null
                // first element throws at the !! below.
                if (!dataList.isEmpty()) {
                    // 获取页面绑定的视图组件
                    val mViewBinding =
                        activity.mViewBinding as LinearRecyclerBinding
                    // 获取第一个订单数据
                    val orderData = dataList.get(0)

                    // 显示物流信息（承运公司和运单号）- 需要从订单中获取物流信息
                    if (orderData!!.trackingNumber != null && !orderData.trackingNumber!!
                            .isEmpty()
                    ) {
                        // The carrier text and the history request happen only for a non-null,
                        // non-empty tracking number; otherwise thirdText keeps what it showed
                        // before.
                        mViewBinding.thirdText.setText(
                            orderData.shippingCompany + " " + orderData.trackingNumber
                        )
                        // 3. 查询物流详情：调用ViewModel加载物流详细信息
                        (activity.mViewModel as MainViewModel).queryLogisticsHistory(
                            orderData.trackingNumber!!
                        )
                    }

                    // 显示收货地址
                    mViewBinding.firstText.setText(orderData.shippingAddress)

                    // 显示收货人信息（姓名 + 电话）
                    mViewBinding.secondText.setText(
                        orderData.shippingName + " " + orderData.shippingPhone
                    )
                }
            }

            // 其他回调类型：处理物流详情数据加载结果
            else -> {
                // 转换参数为物流详情数据
                val logisticsData = o as LogisticsData
                // 4. 提交物流详情到适配器（更新物流轨迹列表）
                activity.logisticsAdapter.submitList(logisticsData.logisticsTraceDetails)
            }
        }
    }
}
