/*
 * Glide target that feeds a loaded bitmap into an ImageScrollView by storing it in bitmapImg and
 * scaling it; if loading fails, a white screen-size bitmap takes its place, so the view always
 * ends up with an image to scale.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import app.common.AppUtils2
import com.yang.lib_common.widget.ImageScrollView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageScrollTarget(
    val scrollView: ImageScrollView,
) : CustomTarget<Bitmap>() {
    /**
     * Nothing is released on clear, so the view keeps its last bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val iamgeBitmap = resource as Bitmap
        Log.i("ImageScrollView", "onResourceReady: $iamgeBitmap")
        scrollView.bitmapImg = iamgeBitmap
        // The bitmap is stored before scaling, the same order as in onLoadFailed.
        ImageScrollView.scaleBitmap(scrollView, iamgeBitmap)
    }
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Index 0 of the screen size is the width and index 1 the height.
        val screenWidth = AppUtils2.getScreenSize(scrollView.context)[0]
        val screenHeight = AppUtils2.getScreenSize(scrollView.context)[1]
        // RGB_565 has no alpha and uses two bytes per pixel, so 1080 by 1920 takes about 4 MB.
        scrollView.bitmapImg = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565)
        Canvas(scrollView.bitmapImg!!).drawColor(Color.WHITE)
        ImageScrollView.scaleBitmap(scrollView, scrollView.bitmapImg!!)
    }
}
