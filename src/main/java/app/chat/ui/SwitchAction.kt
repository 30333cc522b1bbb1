package app.chat.ui

import android.graphics.Color
import com.yang.module_main.ui.activity.VideoDetailBActivity

/**
 * Action run by the video detail screen; 16 is the comment sheet's dismissal, which gives the
 * navigation bar back the video screen's black.
 */
class SwitchAction(
    private val activity: VideoDetailBActivity,
    private val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Only 16 is handled; every other action leaves the window alone and still returns Unit.
        when (action) {
            16 -> activity.window.navigationBarColor = Color.BLACK
        }
        return Unit
    }
}
