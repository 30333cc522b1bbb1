/*
 * Handles soft-keyboard editor actions for three screens, chosen by type. Type 0 submits a search
 * from a search toolbar, type 1 sends a comment or reply from a dynamic detail screen, and any
 * other type adds a topic tag on a publish screen. The target is cast to that screen's class, so a
 * type that does not match its target throws ClassCastException. Returning true consumes the
 * action, and unmatched actions fall through to false.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.common.checkLoginOrNavigate
import app.common.toggleSoftInput
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.widget.CommonSearchToolBar
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.yang.module_main.ui.activity.PublishDynamicActivity

class SearchEditorActionListener(
    private val target: KeyEvent.Callback,
    private val type: Int,
) : TextView.OnEditorActionListener {
    /**
     * Returns whether the action was handled; the last branch returns true for every action, not
     * only DONE.
     */
    override fun onEditorAction(textView: TextView?, action: Int, keyEvent: KeyEvent?): Boolean {
        when(type){
            0 -> {
                val view = target as CommonSearchToolBar
                when (action) {
                    // IME_NULL is also what a hardware Enter key reports, so Enter searches too;
                    // the query is trimmed before it reaches the listener.
                    EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH -> {
                        val searchText = view.etSearch.text.toString().trim()
                        view.searchListener?.onSearch(searchText)
                        return true
                    }
                }
            }

            1 -> {
                val activity = target as DynamicDetailActivity
                when (action) {
                    EditorInfo.IME_ACTION_SEND -> {
                        // 发送回复
                        if (checkLoginOrNavigate(activity)) {
                            val comment = activity.mViewBinding.searchInput.text.toString()
                            // Whitespace-only text counts as non-empty here, unlike the trimmed
                            // search query.
                            if (comment.isNotEmpty()) {
                                activity.mViewBinding.searchInput.setText("")
                                val data = mutableMapOf<String, Any?>()
                                data["dynamicId"] = activity.mDynamicId
                                data["userId"] = UserInfoHold.userId
                                data["content"] = comment
                                data["location"] = "浙江"
                                data["userIp"] = "192.168.10.23"
                                // mReportPosition picks the reply target: 1 uses the adapter item
                                // at the selected position, and 2 uses the stored message and
                                // keeps its own parentId. Any other value, or a missing item,
                                // sends the map without the three reply keys.
                                when (activity.mReportPosition) {
                                    // 评论
                                    1 -> {
                                        // getOrNull gives null for an out-of-range position, so a
                                        // stale selection only drops the reply keys.
                                        val get = activity.mDynamicMessageAdapter.items.getOrNull(activity.mSelectedItemPosition)
                                        if (get != null) {
                                            data["repliedCommentId"] = get.id
                                            data["repliedUserId"] = get.userId
                                            // When replying to a list item, that item is used as
                                            // both the replied comment and the parent.
                                            data["parentId"] = get.id
                                        }
                                    }

                                    // 回复
                                    2 -> {
                                        val replyMessage = activity.mDynamicMessageData
                                        if (replyMessage != null) {
                                            data["repliedCommentId"] = replyMessage.id
                                            data["repliedUserId"] = replyMessage.userId
                                            data["parentId"] = replyMessage.parentId
                                        }
                                    }
                                }
                                activity.mViewModel.sendDynamicComment(data);
                                activity.mDynamicMessageAdapter.notifyItemChanged(0, false)
                                activity.mViewBinding.divider.visibility = View.VISIBLE
                            }
                        }
                        // This runs whether or not login passed or text was entered, so SEND
                        // always hides the keyboard.
                        activity.mViewBinding.searchInput.toggleSoftInput(activity, false)
                        return true
                    }
                }
            }

            else -> {
                val activity = target as PublishDynamicActivity
                if (action == EditorInfo.IME_ACTION_DONE) {
                    val tagText = activity.mViewBinding.commentEdit.text
                    // The field text is prefixed with '#' without trimming, so an empty field
                    // yields just '#'.
                    activity.addTopic("#$tagText")
                }
                return true
            }
        }
        return false
    }
}
