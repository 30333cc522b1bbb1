/*
 * Pairs a mutable integer index with a read-only list of strings.
 */
package com.yang.module_main.data

data class UploadFileData(
    var index: Int,
    var list: List<String>
)
