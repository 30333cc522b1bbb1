/*
 * Holds one user address record as a mutable data class.
 */
package com.yang.module_main.data

/**
 * Equality and hashCode compare all twelve properties, including isDefault.
 */
data class UserAddressData(
    var address: String,
    var addressId: String,
    var city: String,
    var country: String,
    var createTime: Long,
    var isDefault: Boolean,
    var phoneNumber: String,
    var postalCode: String,
    var recipientName: String,
    var state: String,
    var updateTime: Long,
    var userId: String
)
