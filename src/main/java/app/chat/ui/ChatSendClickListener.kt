/*
 * Handles two chat buttons in one click listener, with the branch fixed by which public
 * constructor built it. Kind 0 hides the soft keyboard and then launches ChatPanelToggleCoroutine
 * in the activity's lifecycle scope. Kind 1 runs SendPanelToggler inside a launched coroutine, so
 * both actions are cancelled along with the activity's lifecycle.
 */
package app.chat.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.AppUtils2
import binding.ChatBinding
import com.yang.module_message.ui.activity.ChatActivity
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChatSendClickListener : View.OnClickListener {
    private val activity: ChatActivity
    private val binding: ChatBinding
    private val kind: Int

    constructor(activity: ChatActivity, binding: ChatBinding) : this(activity, binding, 1)
    /**
     * Only the argument order differs: (activity, binding) gives kind 1 and (binding, activity)
     * gives kind 0.
     */
    constructor(binding: ChatBinding, activity: ChatActivity) : this(activity, binding, 0)

    private constructor(activity: ChatActivity, binding: ChatBinding, kind: Int) {
        this.activity = activity
        this.binding = binding
        this.kind = kind
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                AppUtils2.toggleSoftInput(binding.inputEdit, activity, false)
                activity.lifecycleScope.launch { ChatPanelToggleCoroutine(activity, binding).invoke() }
            }
            else -> {
                activity.lifecycleScope.launch {
                    // Passes the coroutine's raw continuation to SendPanelToggler. If it returns
                    // COROUTINE_SUSPENDED, the coroutine waits until that continuation is resumed;
                    // otherwise the returned value completes it at once.
                    suspendCoroutineUninterceptedOrReturn<Any?> {
                        @Suppress("UNCHECKED_CAST")
                        SendPanelToggler(null, activity, binding).invoke(this, it as Continuation<Unit>)
                    }
                }
            }
        }
    }
}
