package com.yang.module_main.data

import com.yang.module_main.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 描述信息：订单信息
 */
data class OrderInfoData(
    val orderInfo: String,
    val list: List<OrderData>
) {
    /** The order's rows (one per item) as one order. */
    constructor(list: List<OrderData>) : this(list.firstOrNull()?.orderId.orEmpty(), list)

    /** Item lines of the order. */
    val orderDetail: List<OrderData>?
        get() = list

    /** The rows again, as the list the order screen keeps. */
    val orderData: MutableList<OrderData>?
        get() = list.toMutableList()

    /** Pay types: Alipay, checked when the order was placed with it (paymentMethod 0). */
    val payData: MutableList<WarePayTypeData>
        get() = mutableListOf(
            WarePayTypeData("\u652f\u4ed8\u5b9d", R.drawable.alipay_svgrepo_com,
                list.firstOrNull()?.paymentMethod == 0)
        )

    /** Amount to pay: the order total. */
    val totalPrice: String
        get() = list.firstOrNull()?.orderTotal ?: "0.00"

    /** Goods amount: the sum of the item totals. */
    val tradeAmount: String
        get() = list.fold(BigDecimal.ZERO) { sum, row -> sum.add(row.itemTotal.toBigDecimalOrNull() ?: BigDecimal.ZERO) }
            .setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** Paid for the goods besides freight: the goods amount. */
    val otherPay: String
        get() = tradeAmount

    /** Freight of the order. */
    val promoTotal: String
        get() = list.firstOrNull()?.orderFare ?: "0.00"

    /** Discount: goods amount plus freight minus what is paid. */
    val totalDiscount: String
        get() = (BigDecimal(tradeAmount).add(promoTotal.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            .subtract(totalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO)).max(BigDecimal.ZERO)
            .setScale(2, RoundingMode.HALF_UP).toPlainString()
}
