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

    /** 商品总价: the sum of the item totals. */
    val totalPrice: String
        get() = money(goods)

    /** 交易金额: what the order costs, its total. */
    val tradeAmount: String
        get() = list.firstOrNull()?.orderTotal ?: "0.00"

    /** The order's amount besides what the pay status reports: its total, as tradeAmount. */
    val otherPay: String
        get() = tradeAmount

    /** 运费: the order's freight. */
    val promoTotal: String
        get() = list.firstOrNull()?.orderFare ?: "0.00"

    /** 优惠金额: goods plus freight minus the order total. */
    val totalDiscount: String
        get() = money(goods.add(amount(promoTotal)).subtract(amount(tradeAmount)).max(BigDecimal.ZERO))

    private val goods: BigDecimal
        get() = list.fold(BigDecimal.ZERO) { sum, row -> sum.add(amount(row.itemTotal)) }

    private fun amount(s: String?) = s?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    private fun money(v: BigDecimal) = v.setScale(2, RoundingMode.HALF_UP).toPlainString()
}
