/*
 * Wraps one specification value; the body-declared isCheck stays outside equals and copy.
 */
package com.yang.module_main.data

/**
 * 商品规格
 */
data class SpecificationData( val value: String){
    var isCheck = false
}
