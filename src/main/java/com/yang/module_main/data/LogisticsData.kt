package com.yang.module_main.data

/**
 * desc   : 物流信息
 *
 *
 */
data class LogisticsData(
    val courierPhone: String,
    val expressCode: String,
    val expressCompanyLogo: String,
    val expressCompanyName: String,
    val logisticsStatus: String,
    val logisticsStatusDesc: String,
    val logisticsTraceDetails: List<LogisticsTraceDetail>,
    val number: String,
    val takeTime: String,
    val theLastMessage: String,
    val theLastTime: String
)
