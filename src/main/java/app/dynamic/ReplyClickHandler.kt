/*
 * Comment-list callback for a DynamicCommentFragment. Kind 0 records the tapped view, positions
 * and message on the owner, sets likeMode to 1 and calls onReplyClicked. Any other kind sets
 * replyMode to 2, records the message and positions, opens the reply dialog, and 200 ms later
 * posts TaskDispatchRunnable with code 18 on the view.
 */
package app.dynamic

import android.view.View
import com.yang.lib_common.data.DynamicMessageData
import kotlin.Function4

class ReplyClickHandler(private val owner: DynamicCommentFragment, private val kind: Int) : Function4<Int, Int, DynamicMessageData, View, Unit> {
    override fun invoke(
        parentPosition: Int,
        childPosition: Int,
        dynamicMessage: DynamicMessageData,
        view: View,
    ) {
        when (kind) {
            0 -> {
                // The owner's fields are set before onReplyClicked so that the call sees the
                // current view and positions.
                owner.likeMode = 1
                owner.likeAnimationView = view
                owner.parentPosition = parentPosition
                owner.childPosition = childPosition
                owner.dynamicMessage = dynamicMessage
                owner.onReplyClicked(dynamicMessage)
            }
            else -> {
                owner.replyMode = 2
                owner.dynamicMessage = dynamicMessage
                owner.parentPosition = parentPosition
                owner.childPosition = childPosition
                owner.showReplyDialog(false)
                // The delay lets showReplyDialog(false) return before the follow-up task runs.
                view.postDelayed(androidx.camera.core.impl.utils.TaskDispatchRunnable(view, owner, 18), 200)
            }
        }
    }
}
