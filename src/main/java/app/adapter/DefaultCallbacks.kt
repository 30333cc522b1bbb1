package app.adapter

import android.view.View
import com.yang.lib_common.data.DynamicMessageData

/**
 * Starting values of DynamicMessageAdapter's reply, like and avatar callbacks. Each gets the parent
 * row position, the child position, the child item and the tapped view, and ignores them: a tap
 * does nothing until the screen sets its own callback.
 */
object DefaultCallbacks {
    /**
     * Each lambda captures nothing, so one shared instance serves every adapter. Setting an
     * adapter's own callback leaves these unchanged.
     */
    val onReplyClick: Function4<Int, Int, DynamicMessageData, View, Unit> = { _, _, _, _ -> }
    val onLikeClick: Function4<Int, Int, DynamicMessageData, View, Unit> = { _, _, _, _ -> }
    val onAvatarClick: Function4<Int, Int, DynamicMessageData, View, Unit> = { _, _, _, _ -> }
}
