/*
 * Pairs an image path and type with mutable selection state that equals and copy ignore.
 */
package com.yang.lib_common.data

data class LocalImageData(
    val path: String,
    var type: Int
) {
    var isCheck = false
    var imageResource = 0
    var isRemote: Boolean = false
    var index = -1
    var checkPosition = 0
}
