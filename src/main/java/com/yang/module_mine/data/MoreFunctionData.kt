package com.yang.module_mine.data

/**
 * One entry of the mine screen's "more functions" grid: an icon resource, its label, the route
 * opened on click and the url passed to that route ("" when the page needs none).
 */
data class MoreFunctionData(
    val icon: Int,
    val name: String,
    val routePath: String,
    val url: String
)
