/*
 * Toggles the chat footer panel between visible and gone, hides the empty layout and scrolls to
 * the bottom, first waiting 150 ms when isSending shows the keyboard was open.
 */
package app.chat.ui

import android.view.View
import binding.ChatBinding
import com.yang.module_message.ui.activity.ChatActivity
import kotlinx.coroutines.delay

class ChatPanelToggleCoroutine(
    private val chatActivity: ChatActivity,
    private val binding: ChatBinding
) {
    suspend fun invoke() {
        // Gives the soft keyboard time to close before the panel is shown
        if (chatActivity.isSending) {
            delay(150L)
        }
        binding.footerLayout.visibility = if (binding.footerLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        ChatActivity.scrollToBottom(chatActivity)
    }
}
