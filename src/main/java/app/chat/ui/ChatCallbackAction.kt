/*
 * Runs one callback from ChatActivity, chosen by kind. Kind 0 appends a loaded page of chat
 * messages, 1 sends picked file paths, 2 loads the user's chat background, and any other value
 * hands a socket result to ChatSocketHandler. Each branch casts p1 to the type it expects, so a
 * kind paired with the wrong argument throws ClassCastException.
 */
package app.chat.ui

import androidx.lifecycle.lifecycleScope
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.MResult
import com.yang.module_message.ui.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import binding.ChatBinding
import app.common.ImageLoader
import com.chad.library.adapter4.loadState.LoadState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChatCallbackAction(
    val activity: ChatActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val chatActivity = activity
        when (kind) {
            0 -> {
                val result = p1 as kotlin.collections.MutableList<ChatData>
                // A page of fewer than 15 messages sets the trailing state to NotLoading(true),
                // the end-reached state. For example, 10 messages ends paging, while exactly 15
                // keeps it open.
                if (result.isNullOrEmpty() || result.size < 15) {
                    chatActivity.mQuickAdapterHelper.trailingLoadState = LoadState.NotLoading(true)
                } else {
                    chatActivity.mQuickAdapterHelper.trailingLoadState = LoadState.NotLoading(false)
                }
                chatActivity.mChatAdapter.addAll(result)
                // The toolbar title is filled only when no receiver name is known yet. It uses the
                // first loaded message whose userId matches receiveUserId, and if none matches the
                // title stays unchanged.
                if (chatActivity.receiveName.isEmpty()) {
                    val data = chatActivity.mChatAdapter.items
                        .find { (it as ChatData).userId == chatActivity.receiveUserId } as ChatData?
                    data?.let {
                        (chatActivity.mViewBinding as ChatBinding).toolbar.setCenterContent(data.userName)
                    }
                }
            }

            1 -> {
                val result = p1 as kotlin.collections.MutableList<String>
                chatActivity.lifecycleScope.launch {
                    sendFileMessages(result, chatActivity)
                }
            }

            2 -> {
                val chatBg = (chatActivity.mViewBinding as ChatBinding).backIcon
                ImageLoader.loadImage(
                    chatActivity,
                    UserInfoHold.userInfo?.chatBg,
                    chatBg
                )
            }

            else -> {
                val result = p1 as MResult<*>
                chatActivity.lifecycleScope.launch(Dispatchers.Main) {
                    // The handler receives this coroutine's continuation, so it can suspend inside
                    // the Main-dispatched coroutine that is tied to the activity's lifecycle.
                    suspendCoroutineUninterceptedOrReturn<Any?> {
                        @Suppress("UNCHECKED_CAST")
                        ChatSocketHandler(result, chatActivity, null).invoke(this, it as Continuation<Unit>)
                    }
                }
            }
        }
    }

}
