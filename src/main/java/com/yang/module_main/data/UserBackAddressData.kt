/*
 * Holds one read-only address record; isDefault is an Int, not a Boolean.
 */
package com.yang.module_main.data

data class UserBackAddressData(
    val address: String,
    val createTime: Long,
    val id: String,
    val isDefault: Int,
    val name: String,
    val phone: String,
    val updateTime: Long
)
