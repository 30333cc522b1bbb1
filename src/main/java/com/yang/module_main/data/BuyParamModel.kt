package com.yang.module_main.data

/**
 * A buy request from the ware detail's choose dialog: the picked model entry, how many, how it is
 * paid and the unit price shown in the dialog.
 */
data class BuyParamModel(
    val buyType: Int,
    val productModelId: String,
    val quantity: Int,
    val paymentMethod: Int,
    val price: String
)
