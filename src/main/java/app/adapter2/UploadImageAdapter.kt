package app.adapter2

import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * Picked pictures/videos of UploadPictureView plus its add-picture placeholder (LocalImageData
 * items, view type = the item's type); delegates and listeners are registered by the view.
 */
class UploadImageAdapter : BaseMultiItemAdapter<Any>()
