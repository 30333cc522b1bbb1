/*
 * One image of a product, flagged when it is the main one.
 */
package com.yang.module_main.data

data class WareImageData(
    val createTime: Long,
    val description: String,
    val id: String,
    val imageUrl: String,
    val isMain: Boolean,
    val productId: String,
    val updateTime: Long
)
