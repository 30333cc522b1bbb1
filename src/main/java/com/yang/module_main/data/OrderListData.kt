/*
 * Pairs a single OrderData with a list of OrderData values.
 */
package com.yang.module_main.data

data class OrderListData(
    val item : OrderData,
    val list : List<OrderData>
)
