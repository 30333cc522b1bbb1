package com.yang.module_main.data

/**
 * 产品型号数据类
 *
 * @property id 型号ID
 * @property productId 产品ID
 * @property type 型号类型
 * @property color 颜色
 * @property description 描述
 * @property price 价格
 * @property stock 库存
 * @property createTime 创建时间
 * @property updateTime 更新时间
 * @property isCheck 是否选中
 */
data class ProductModel(
    var description: String,
    var color: String,
    val createTime: Long,
    val id: String,
    var price: String,
    val productId: String,
    var stock: String,
    val type: String,
    val updateTime: Long,
    var isCheck: Boolean = false
) {
    /** Rows the add-product screen makes from "{}" start with empty texts (Gson calls this constructor). */
    constructor() : this("", "", 0L, "", "", "", "", "", 0L)
}
