/*
 * A touch listener whose kind selects its behaviour. Kind 0 drives a ChatActivity, and every other
 * kind drives a CustomVideoPlay. The target is cast to the matching type, so a mismatched pair
 * throws a ClassCastException on the first touch.
 */
package app.chat.ui

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import binding.ChatBinding
import app.common.AppUtils2
import com.yang.lib_common.widget.CustomVideoPlay
import com.yang.module_message.ui.activity.ChatActivity
import com.yang.module_message.R

internal class ViewTouchListener(
    private val target: KeyEvent.Callback,
    private val kind: Int,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // Only move events do anything. Down and up events pass through unchanged.
                val chatActivity = target as ChatActivity
                // Dragging the message list hides the keyboard and the bottom panels
                if (event.action == MotionEvent.ACTION_MOVE) {
                    AppUtils2.toggleSoftInput(
                        (chatActivity.mViewBinding as ChatBinding).inputEdit,
                        chatActivity,
                        false,
                    )
                    // Resets the activity's flag and restores the microphone icon before the two
                    // panels are hidden.
                    chatActivity.isRefreshing = false
                    (chatActivity.mViewBinding as ChatBinding).sendIcon
                        .setImageResource(R.drawable.icon_mic_black)
                    (chatActivity.mViewBinding as ChatBinding).footerLayout
                        .setVisibility(View.GONE)
                    (chatActivity.mViewBinding as ChatBinding).emptyLayout
                        .setVisibility(View.GONE)
                }
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it and can scroll.
                return false
            }
            else -> {
                (target as CustomVideoPlay).playerView.onTouchEvent(event)
                // Returning true consumes the event after it has been forwarded to the player
                // view.
                return true
            }
        }
    }
}
