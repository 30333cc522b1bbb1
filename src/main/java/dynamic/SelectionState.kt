package dynamic

import app.dynamic.ChooseWareDialog

/** The ware picking dialog's state (colour, size, quantity, price, address) is the dialog itself. */
typealias SelectionState = ChooseWareDialog

/**
 * A second name for the same dialog type.
 */
typealias SkuPickerState = ChooseWareDialog
