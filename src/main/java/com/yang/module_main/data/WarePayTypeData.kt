/*
 * Holds one payment option: its text, an Int image value, and a mutable checked flag that callers
 * can toggle in place.
 */
package com.yang.module_main.data

data class WarePayTypeData(
    val content: String,
    val imageUrl: Int,
    var isCheck: Boolean
)
