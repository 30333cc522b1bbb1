/*
 * Holds one comment on an order item, with its author, optional text and image, timestamps and
 * counts, as a plain value.
 */
package com.yang.module_main.data

/**
 * Equality, hashCode and copy cover all fifteen properties; only content, imageUrl and avatar may
 * be null.
 */
data class OrderCommentData(
    val content: String?,
    val createTime: Long,
    val imageUrl: String?,
    val edited: Int,
    val id: String,
    val orderId: String,
    val orderItemId: String,
    val productId: String,
    val status: Int,
    val updateTime: Long,
    val userId: String,
    val userIp: String,
    val avatar: String?,
    val userName: String,
    val total: Int,
)
