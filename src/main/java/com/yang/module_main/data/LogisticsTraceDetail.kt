/*
 * Holds one tracking step with its area, description, statuses and numeric time.
 */
package com.yang.module_main.data

data class LogisticsTraceDetail(
    val areaName: String,
    val desc: String,
    val logisticsStatus: String,
    val subLogisticsStatus: String,
    val time: Long
)
