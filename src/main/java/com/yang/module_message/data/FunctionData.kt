/*
 * Mutable holder pairing an Int icon with a name.
 */
package com.yang.module_message.data

data class FunctionData(
    var icon: Int,
    var name: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var path: String = ""
}
