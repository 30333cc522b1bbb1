/*
 * Holds one ware type record with its ids, parent id, names, image strings and timestamps.
 */
package com.yang.module_main.data

data class WareTypeData(
    val createTime: Long,
    val description: String,
    val extensionField1: String,
    val extensionField2: String,
    val id: String,
    val image: String,
    val name: String,
    val parentId: String,
    val typeImageUrl: String,
    val updateTime: Long,
) {
    /**
     * Declared outside the constructor, so it always starts false and is left out of equals,
     * hashCode, copy and toString.
     */
    var isCheck:Boolean = false
}
