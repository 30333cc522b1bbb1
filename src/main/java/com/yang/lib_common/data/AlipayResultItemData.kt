package com.yang.lib_common.data

/**
 * AlipayResultData.result 解析出的内容，trade_no 为支付宝交易号。
 */
data class AlipayResultItemData(
    val alipay_trade_app_pay_response: AlipayTradeAppPayResponse?
)

/**
 * Field names match the JSON keys, so they keep the underscore form.
 */
data class AlipayTradeAppPayResponse(
    val trade_no: String?
)
