package com.yang.module_main.data

/**
 * 描述信息：订单信息
 */
data class OrderInfoData(
    val orderInfo: String,
    val list: List<OrderData>
)
