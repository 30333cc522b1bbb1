package com.yang.lib_common.data

/**
 * 支付宝 SDK 返回的支付结果：resultStatus 为 "9000" 时支付成功，result 为服务端回传的 JSON，memo 为提示文字。
 */
data class AlipayResultData(
    val resultStatus: String?,
    val result: String?,
    val memo: String?
)
