package app.ui.callbacks

import app.dynamic.ChooseWareDialog

/** The picked size entry's index; the size list holds the descriptions. */
val ChooseWareDialog.selectedDescriptionIndex get() = selectedSizeIndex

/** Id of the picked model entry. */
val ChooseWareDialog.productModelId get() = selectedId

/**
 * Which list a model refresh fills: 0 after a colour pick (the sizes are listed), otherwise the
 * colours.
 */
val ChooseWareDialog.selectType get() = lastClickKind
