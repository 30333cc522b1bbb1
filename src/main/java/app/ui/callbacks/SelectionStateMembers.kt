package app.ui.callbacks

import app.dynamic.ChooseWareDialog

/** The picked size entry's index; the size list holds the descriptions. */
val ChooseWareDialog.selectedDescriptionIndex get() = selectedSizeIndex

/** Id of the picked model entry. */
val ChooseWareDialog.productModelId get() = selectedId
