/*
 * Wraps one return-reason text; the body-declared isCheck stays outside equals and copy.
 */
package com.yang.module_main.data

/**
 * 退货原因
 */
data class ShopReasonData(
    val content: String
) {
    var isCheck = false
}
