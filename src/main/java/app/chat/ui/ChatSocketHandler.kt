/*
 * Applies one socket result to the open chat screen, choosing the action by the result's code
 * string: it adopts a conversation id and loads its history, inserts an incoming text or file
 * message, sets the toolbar title to a status message or back to the receiver's name, or removes a
 * message by its send id and shows a toast. create copies the captured result and activity into a
 * fresh instance for a continuation, and invoke runs that instance's invokeSuspend once with Unit.
 * The body never suspends, so each run finishes in a single call and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.ui

import android.util.Log
import app.common.AppUtils2
import binding.ChatBinding
import app.util.ToastUtil
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.http.MResult
import com.yang.module_message.ui.activity.ChatActivity
import com.yang.module_message.viewmodel.MessageViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ChatSocketHandler(val result: MResult<*>, val chatActivity: ChatActivity, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ChatSocketHandler(result, chatActivity, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ChatSocketHandler).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        value.throwOnFailure()
        val result = result
        val chatActivity = chatActivity
        try {
            when (result.code) {
                "2002" -> {
                    // The payload arrives untyped, so it is serialized back to JSON and parsed as
                    // ChatData; a payload that does not fit throws and is caught at the end.
                    val chatData =
                        AppUtils2.gson.fromJson(AppUtils2.gson.toJson(result.data), ChatData::class.java)
                    // Only the first non-empty id is adopted: once the activity holds a chatId,
                    // later 2002 results neither replace it nor reload history.
                    if (chatActivity.chatId.isNullOrEmpty() && chatData.chatId.isNotEmpty()) {
                        chatActivity.chatId = chatData.chatId
                        (chatActivity.mViewModel as MessageViewModel).queryChatHistoryList(chatActivity.chatId!!)
                    }
                }
                "2003" -> {
                    val chatData =
                        AppUtils2.gson.fromJson(AppUtils2.gson.toJson(result.data), ChatData::class.java)
                    // A message is shown when no conversation is bound yet or its chatId matches;
                    // messages for other conversations are dropped.
                    if (chatActivity.chatId.isNullOrEmpty() || chatActivity.chatId == chatData.chatId) {
                        // Before display, the parsed message's userId is overwritten with the
                        // activity's receiveUserId.
                        chatData.userId = chatActivity.receiveUserId
                        chatActivity.mChatAdapter.let { adapter ->
                            adapter.add(0, chatData)
                        }
                        ChatActivity.scrollToBottom(chatActivity)
                    }
                }
                "2004" -> {
                    val binding = chatActivity.mViewBinding as ChatBinding
                    binding.toolbar.setCenterContent(result.message)
                }
                "2005" -> {
                    val binding = chatActivity.mViewBinding as ChatBinding
                    binding.toolbar.setCenterContent(chatActivity.receiveName)
                }
                "2006" -> {
                    // Nothing to do for this code
                }
                "2007" -> {
                    val chatData =
                        AppUtils2.gson.fromJson(AppUtils2.gson.toJson(result.data), ChatData::class.java)
                    if (chatActivity.chatId.isNullOrEmpty() || chatActivity.chatId == chatData.chatId) {
                        chatData.userId = chatActivity.receiveUserId
                        chatActivity.mChatAdapter.let { adapter ->
                            adapter.add(0, chatData)
                        }
                        
                        Log.i(chatActivity.TAG, "sendFileMessagesssssssssaa: ${chatData.fileUrl}")
                        ChatActivity.scrollToBottom(chatActivity)
                    }
                }
                "2009" -> {
                    // The lookup compares each item's sendId with result.data as is, so only a
                    // data value equal to a sendId matches, and only the first match is taken.
                    val itemToRemove = chatActivity.mChatAdapter.items.find { (it as ChatData).sendId == result.data }

                    itemToRemove?.let { ChatItem ->
                        val index = chatActivity.mChatAdapter.items.indexOf(ChatItem)
                        if (index != -1) {
                            chatActivity.mChatAdapter.removeAt(index)
                        }
                    }

                    // The toast shows whether or not any item was removed.
                    ToastUtil.show(result.message)
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing, casting or the adapter is printed, and the method still
            // returns Unit.
            e.printStackTrace()
        }
        return Unit
    }
}
