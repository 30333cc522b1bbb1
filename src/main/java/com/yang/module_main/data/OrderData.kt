/*
 * Holds one order row per item: each row carries a single product plus the whole order's totals,
 * payment and shipping fields, so rows sharing an orderId form one order. A row builds its review
 * draft from content on first read and offers itself as a one-item list for reviewing.
 */
package com.yang.module_main.data

/**
 * Equality, hashCode and copy cover only constructor fields, so a copy starts without the cached
 * rverInfo draft.
 */
data class OrderData(
    val createTime: Long,
    val deliveryStatus: Int,
    val id: String,
    val isDelete: Any,
    val itemTotal: String,
    val orderFare: String,
    val orderId: String,
    var orderStatus: Int,
    val orderTotal: String,
    val payId: String,
    val paymentMethod: Int,
    val paymentStatus: Int,
    var price: String,
    val productId: String,
    var productImg: String,
    val productModelId: String,
    var productName: String,
    var productSku: String,
    var quantity: Int,
    val shippingAddress: String,
    val shippingCompany: String,
    val shippingName: String,
    val shippingPhone: String,
    val trackingNumber: String?,
    val updateTime: Long,
    val alipayId: String?,
    val userId: String,
    val reBackCompany: String?,
    val reBackNumber: String?,
    var content: String?
) {
    /**
     * 这一行的评价草稿，第一次读取时建立；不参与 JSON 与相等比较。
     */
    @Transient
    var rverInfo: ReviewInfoData? = null
        get() = field ?: ReviewInfoData(content).also { field = it }

    /**
     * 评价页要评价的商品：一行订单就是一件商品，即它自己。
     */
    val cproduct: MutableList<OrderData>?
        get() = mutableListOf(this)
}
