package com.yang.module_main.data

/**
 * Mutable var fields are updated in place after construction, so copies sharing this instance see
 * changes; equality and hashCode include every field, mutable ones too. collectionCount is typed
 * Any, so callers must check its runtime type.
 */
data class WareData(
    val collectionCount: Any,
    val delete: Boolean,
    val discount: Double,
    var discountPrice: String,
    val imageUrl: String,
    var title: String,
    val categoryId: String,
    val createTime: Long,
    var price: String,
    val description: String,
    var id: String,
    var imageUrlData: List<String>,
    val name: String,
    var quantity: Int,
    var address: String,
    var productSku: String,
    var productModelId: String?,
    val productType: String,
    val updateTime: Long,
    val productSaleType: Int,
    val saleCount: Int,
    val shopCarCount: Int,
    var cartId: String,
    var mUserAddressData: UserAddressData?,
)
