package welsaTro

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.common.AppUtils2

/**
 * Outline of the camera preview: the view's bounds with 10dp rounded corners, used with
 * clipToOutline so the preview is drawn inside that shape.
 */
class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Runs on each outline request, so the current size is used after a resize. 10dp is
        // converted for the view's own density.
        outline.setRoundRect(0, 0, view.width, view.height, AppUtils2.dpToPx(view.context, 10f).toFloat())
    }
}
