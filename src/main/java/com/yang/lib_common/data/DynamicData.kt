/*
 * Holds one dynamic post with its content, media links, counters and author fields; likesCount and
 * like are the only mutable fields, so a like toggle can update it in place.
 */
package com.yang.lib_common.data

/**
 * Generated equals and hashCode include the mutable likesCount and like, so changing them alters
 * the object's hash.
 */
data class DynamicData(
    val category: String,
    val commentsCount: Int,
    val content: String,
    val createdTime: Long,
    val deviceInfo: String,
    val edited: Int,
    val id: String,
    val imageUrl: String?,
    val coverUrl: String?,
    val isPinned: Int,
    var likesCount: Int,
    val location: String?,
    val privacy: Int,
    val shareLink: Any,
    val sharesCount: Int,
    val status: Int,
    val tags: String,
    val title: String,
    val updatedTime: Long,
    val userId: String,
    val userIp: String,
    val videoUrl: String?,
    val viewsCount: Int,
    val userName: String,
    val avatar: String?,  // 头像地址
    var like: Boolean = false
)
