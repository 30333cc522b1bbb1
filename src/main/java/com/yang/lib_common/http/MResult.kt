/*
 * Generic response wrapper pairing a non-null payload with status and optional totals.
 */
package com.yang.lib_common.http

data class MResult<T : Any>(
    val data: T,
    val code: String = "",
    val message: String = "",
    val success: Boolean = false,

    val total: Int? = null,
    val count: Int? = null
)
