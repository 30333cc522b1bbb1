/*
 * Handles the keyboard send action for the comment input. It hides the keyboard first. When the
 * user is logged in and the text is non-empty, it builds a parameter map, adds reply-target fields
 * chosen by fragment.replyMode, and submits the map through fragment.onMoreClicked. After every
 * send action, whether or not anything was submitted, it clears the input, may scroll the fragment
 * to the top, dismisses the parent dialog and returns true. Other actions return false, so the
 * event is left unconsumed.
 */
package app.dynamic

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.mediapreview.BaseBottomDialog
import app.binding.CommentInputBinding
import com.yang.lib_common.data.DynamicMessageData
import com.yang.lib_common.data.UserInfoHold
import app.common.AppUtils2
import app.util.ListUtils

/**
 * 编辑框发送事件
 */
class EditorActionListener(
    val binding: CommentInputBinding,
    val dialog: CommentInputDialog,
    val fragment: DynamicCommentFragment,
    val scrollOnSend: Boolean,
    val parentDialog: BaseBottomDialog<CommentInputBinding>,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ( actionId == EditorInfo.IME_ACTION_SEND ) {

            //收起软键盘
            AppUtils2.hideSoftInput(
                binding.input, dialog.requireContext(),
                false
            )

            val content = binding.input.text.toString()

            //检查登录
            val loggedIn = AppUtils2.checkLoginOrNavigate(fragment.requireContext())

            // Both conditions must hold; an empty text or a failed login check skips the
            // submission, but the cleanup steps below still run.
            if (loggedIn && content.isNotEmpty()) {
                // 构建评论参数
                val params = mutableMapOf<String, Any?>(
                    "dynamicId" to fragment.dynamicId,
                    "userId" to UserInfoHold.userId,
                    "content" to content,
                    "location" to "浙江",
                    "userIp" to "192.168.10.23"
                )


                // Any mode other than 1 or 2 adds no reply fields. In mode 1, the list item at
                // parentPosition is both the replied comment and the parent. In mode 2, the
                // replied comment is fragment.dynamicMessage, and its own parentId is passed on as
                // the parent.
                when (fragment.replyMode) {
                    1 -> // 二级回复：使用 mDynamicMessageAdapter
                    {
                        val parentMessage = ListUtils.getOrNull(
                            fragment.parentPosition,
                            fragment.mDynamicMessageAdapter.items
                        ) as DynamicMessageData?
                        parentMessage?.let {
                            params["repliedCommentId"] = it.id
                            params["repliedUserId"] = it.userId
                            params["parentId"] = it.id
                        }
                    }

                    2 -> // 三级回复
                    {
                        fragment.dynamicMessage?.let {
                            params["repliedCommentId"] = it.id
                            params["repliedUserId"] = it.userId
                            params["parentId"] = it.parentId
                        }
                    }
                }

                //提交评论
                fragment.onMoreClicked.invoke(params)
                fragment.mDynamicMessageAdapter.notifyItemChanged(0, false)
            }


            //清空输入框
            binding.input.setText("")

            //滚到顶部
            if (scrollOnSend){
                // binding!! requires the fragment's view to still exist when send is pressed.
                fragment.binding!!.scrollView.fullScroll(View.FOCUS_UP)
            }

            //关闭弹窗
            parentDialog.dismiss()


            return true
        }
        return false
    }
}
