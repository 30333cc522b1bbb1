package app.adapter2

import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * Grid of local pictures and videos in CreateImageFragment (LocalImageData items, view type = the
 * item's type); its delegates and click listeners are registered by the fragment.
 */
class ImageSelectAdapter : BaseMultiItemAdapter<Any>()
