/*
 * Toggles the panel below the chat input. It first hides the soft keyboard, and waits 200 ms when
 * the activity is sending. It then swaps the send icon between the keyboard and emoji drawables,
 * shows or hides emptyLayout, hides footerLayout, inverts isRefreshing and scrolls to the bottom.
 * label carries the state across the optional suspension, so invokeSuspend runs once or twice per
 * toggle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.ui

import android.view.View
import app.common.AppUtils2
import binding.ChatBinding
import com.yang.module_message.R
import com.yang.module_message.ui.activity.ChatActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SendPanelToggler(completion: Continuation<Any?>?, val chatActivity: ChatActivity, val binding: ChatBinding) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Is 0 on the first run and 1 after resuming from the delay; any other value throws.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SendPanelToggler(completion as Continuation<Any?>, chatActivity, binding)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SendPanelToggler).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val chatActivity = chatActivity
        val binding = binding
        when (label) {
            0 -> {
                value.throwOnFailure()
                AppUtils2.setSoftInputVisible(binding.inputEdit, chatActivity, false)
                // Without sending in progress, there is no delay and the toggle runs in the same
                // call.
                if (chatActivity.isSending) {
                    label = 1
                    // Waits 200 ms; on resume this method runs again with label 1
                    if (suspend { delay(200L) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> {
                value.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The branch reads the flag before it is flipped: when it is false, the emoji icon is set,
        // emptyLayout is shown, and then the flag becomes true.
        if (chatActivity.isRefreshing) {
            binding.sendIcon.setImageResource(R.drawable.ic_baseline_keyboard_24)
            binding.emptyLayout.visibility = View.GONE
        } else {
            binding.sendIcon.setImageResource(R.drawable.ic_baseline_emoji_emotions_24)
            binding.emptyLayout.visibility = View.VISIBLE
        }

        binding.footerLayout.visibility = View.GONE
        // Must follow the branch above, so the next toggle takes the opposite path.
        chatActivity.isRefreshing = !chatActivity.isRefreshing
        ChatActivity.scrollToBottom(chatActivity)
        return Unit
    }
}
