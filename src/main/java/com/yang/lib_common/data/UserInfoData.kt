/*
 * Holds one user's profile as a single immutable record of plain values, with no methods of its
 * own, so any behaviour lives in the code that builds or reads it.
 */
package com.yang.lib_common.data

/**
 * As a data class, equals, hashCode, toString and copy are generated from every constructor
 * property, so changing a field means calling copy. Only the properties typed with a question mark
 * may be null; all others must be given non-null values when constructing.
 */
data class UserInfoData(
    val token: String?,
    val address: String,
    val appVersion: String,
    val avatar: String?,
    val balance: Int,
    val birth: Long,
    val city: String,
    val createTime: Long,
    val deletionReason: String,
    val fans: Int,
    val follow: Int,
    val ipAddress: String,
    val isActive: Boolean,
    val isAdmin: Boolean,
    val isDeleted: Boolean,
    val lastActivity: Long,
    val lastLogin: String,
    val level: Int,
    val location: String,
    val password: String,
    val phone: String,
    val phoneModel: String,
    val points: Int,
    val postalCode: String,
    val referralCode: String,
    val sign: Boolean,
    val trackData: String,
    val updateTime: Long,
    val userId: String,
    val userName: String,
    val desc: String?,
    val infoBg: String,
    val chatBg: String,
    val idCard:String?,
    val userHeight:String?,
    val userWeight:String?,
    val userPayPassword:String?,
    val youngPassword:String?,
    val userAge:String?,
    val userSex:String?,
    val userRealName:String?,
    val openYoung:Boolean,
    val currentLocation:String?
)
