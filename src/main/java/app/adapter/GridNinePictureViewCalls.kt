package app.adapter

import com.yang.lib_common.widget.GridNinePictureView

/** Sets the pictures shown (GridNinePictureView.data). */
fun GridNinePictureView.setData(urls: List<String>) {
    // A plain assignment to the view's data property. Any work done on change belongs to that
    // property's setter.
    data = urls
}

/** Sets what a tap on a picture calls with its index (GridNinePictureView.imageCallback). */
fun GridNinePictureView.setImageCallback(callback: (Int) -> Unit) {
    imageCallback = callback
}
