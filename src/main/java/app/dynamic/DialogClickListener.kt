/*
 * Click listener for the comment sheet. Action 0 sets replyMode 0 and calls showReplyDialog(true);
 * any other action dismisses the fragment.
 */
package app.dynamic

import android.view.View

/**
 * DialogClickListener：评论弹窗点击监听
 */
class DialogClickListener(val fragment: DynamicCommentFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 回复模式 0：显示输入框
                fragment.replyMode = 0
                fragment.showReplyDialog(true)
            }
            else -> {
                // 关闭弹窗
                fragment.dismiss()
            }
        }
    }
}
