/*
 * Serves as one TextWatcher for several screens, where kind decides both the target's type and the
 * reaction. Kinds 1, 2 and any kind not listed in onTextChanged update an icon, counters and the
 * submit button as text changes. Kinds 0, 3 and 4 act in afterTextChanged instead: a typing signal
 * over the chat socket, a 500-character counter, and a logistics lookup. beforeTextChanged does
 * nothing for any kind.
 */
package app.chat.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.binding.ArticleDetailBinding as ContentFormBinding
import app.binding.PublishFormBinding
import app.common.AppUtils2
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.http.MResult
import com.yang.module_main.ui.activity.ReBackDetailActivity
import com.yang.module_main.viewmodel.MainViewModel
import com.yang.module_message.ui.activity.ChatActivity
import app.ui.binding.EditorBinding
import binding.ChatBinding
import vellarex.ChatWebSocketManager
import app.binding.FeedbackBinding

/**
 * target must be the type its kind casts to, for example EditorBinding for kind 1 or ChatActivity
 * for kind 0. Otherwise the first callback throws ClassCastException.
 */
class MultiTextWatcher(
    val target: Any,
    val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        when (kind) {

            else -> {

            }
        }
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (kind) {
            1 -> {
                val holder = target as EditorBinding
                // The trailing icon shows only while the field holds text, so clearing the field
                // hides it again.
                if (text.isNullOrEmpty()) {
                    (holder.trailingIcon as ImageView).visibility = View.GONE
                } else {
                    (holder.trailingIcon as ImageView).visibility = View.VISIBLE
                }
            }

            2 -> {
                val binding = target as PublishFormBinding
                // Counts the whole title field, not just the changed span, so 12 characters shows
                // 12/30.
                val length = binding.titleEdit.text.toString().length
                binding.counterText.text = "$length/30"
            }

            // These kinds do nothing here; kinds 0, 3 and 4 react in afterTextChanged instead.
            0, 3, 4, 5, 6 -> {

            }

            else -> {
                // Every kind not listed above lands here, so target must be a FeedbackBinding; the
                // submit button is enabled only for non-empty input, e.g. "0/150" disables it.
                val form = target as FeedbackBinding
                val length = form.input.text.toString().length
                form.countText.text = "$length/150"
                form.submit.isEnabled = length > 0
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        when (kind) {
            0 -> {
                val activity = target as ChatActivity
                val content = (activity.mViewBinding as ChatBinding).inputEdit.text.toString()
                val json1 = mapOf(
                    "receiveUserId" to activity.receiveUserId,
                )
                // An empty input sends code 2005 and any other content sends 2004, each carrying
                // only receiveUserId. Every edit therefore emits one socket message.
                if (content.isEmpty()) {
                    ChatWebSocketManager.send(
                        AppUtils2.gson.toJson(
                            MResult(json1, "2005"),
                            object : TypeToken<MResult<Map<String, Any?>>>() {}.type
                        )
                    )
                } else {
                    ChatWebSocketManager.send(
                        AppUtils2.gson.toJson(
                            MResult(json1, "2004"),
                            object : TypeToken<MResult<Map<String, Any?>>>() {}.type
                        )
                    )
                }
            }

            1 -> {

            }

            2 -> {

            }

            3 -> {
                val binding = target as ContentFormBinding
                val length = binding.searchEdit.text.toString().length
                binding.titleText.text = "$length/500"
            }

            4 -> {
                val activity = target as ReBackDetailActivity
                // The lookup starts only beyond 13 characters: 13 characters sends nothing, 14
                // queries with the full text, and each later edit queries again.
                if (editable.toString().length > 13) {
                    (activity.mViewModel as MainViewModel).queryLogisticsName(editable.toString())
                }
            }

            else -> {

            }
        }
    }
}
