package app.chat.ui

import com.yang.module_message.ui.activity.UserChatInfoActivity

/**
 * Observer body of the chat info screen's upload result (kind 0, the only kind): the uploaded
 * picture becomes the chat background, which is saved to the user's info on the server.
 */
class UserChatInfoCallbacks(
    private val activity: UserChatInfoActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The upload answers with the list of file addresses; one picture was picked.
        val urls = p1 as List<*>? ?: return
        // An empty list or a null first entry leaves both the screen's background and the saved
        // info unchanged.
        val url = urls.firstOrNull() as String? ?: return
        activity.chatBackground = url
        activity.mViewModel.updateUserInfo(mapOf("chatBg" to url))
    }
}
