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
) {
    /** The product's form (its type); empty when the detail came back incomplete. */
    val productForm: String get() = productType

    /** The undiscounted price, shown struck through beside the sale price. */
    val maxPrice: String get() = price

    /** Stock left over all models; the server sends it as quantity. */
    val stock: Int get() = quantity

    /** Units sold. */
    val amount: Int get() = saleCount

    /** Whether the viewer has collected this product; false unless the server sends it. */
    var productCollectType: Boolean = false

    /** The detail images. */
    val imagelist: List<String> get() = imageUrlData
}
