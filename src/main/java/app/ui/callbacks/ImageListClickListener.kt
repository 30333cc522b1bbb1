/*
 * Opens an image preview dialog over the dynamic detail screen, starting at the given position in
 * the image list.
 */
package app.ui.callbacks

import android.view.View
import app.mediapreview.ImagePreviewDialog
import com.yang.module_main.ui.activity.DynamicDetailActivity

class ImageListClickListener(
    val list: ArrayList<String>,
    val position: Int,
    val activity: DynamicDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ImagePreviewDialog(list, position).showSafely(activity.supportFragmentManager)
    }
}
