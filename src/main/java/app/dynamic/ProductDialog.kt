package app.dynamic

import app.binding.ListDetailBinding

/** The product (ware choosing) dialog with its quantity stepper. */
typealias ProductDialog = ChooseWareDialog

/** The quantity stepper of ListDetailBinding as ChooseWareDialog uses it. */
val ListDetailBinding.quantity get() = subtitleText
/**
 * Minus is rightText and plus is leftText; swapping the two reverses the stepper.
 */
val ListDetailBinding.minusButton get() = rightText
val ListDetailBinding.plusButton get() = leftText
