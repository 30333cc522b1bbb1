package com.yang.lib_common.data

/**
 * 应用配置（api/app/queryAppConfig）：serviceUserId 为官方客服的用户 id，配置缺失时为 null。
 */
data class AppConfigData(
    val serviceUserId: String?
)
