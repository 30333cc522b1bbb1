/*
 * Holds one URL with a selection flag that starts unchecked.
 */
package com.yang.module_main.data

class WareDataB {
    var isCheck: Boolean = false
    var url: String = ""
}
