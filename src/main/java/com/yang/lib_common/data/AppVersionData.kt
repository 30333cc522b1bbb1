/*
 * Immutable record of one app version: text, url, version, timestamps and a force flag.
 */
package com.yang.lib_common.data

data class AppVersionData(
    val content: String,
    val createTime: Long,
    val force: Boolean,
    val id: String,
    val tagUserId: String?,
    val updateTime: Long,
    val url: String,
    val version: String
)
