/*
 * Holds one shopping-cart row; isCheck sits in the class body, so the data-class equals, hashCode,
 * copy and toString ignore it.
 */
package com.yang.module_main.data

data class ShopCarData(
    val cartId: String,
    val createTime: Long,
    val active: Boolean,
    val delete: Boolean,
    val productDelete: Boolean,
    val productId: String,
    val quantity: Int,
    val updateTime: Long,
    val userId: String,
    val productSku: String,
    val price: String,
    val imageUrl: String,
    val name: String,
    val title: String,
    val productModelId: String,
) {
    var isCheck = false
}
