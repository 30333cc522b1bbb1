package app.chat.ui

import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import app.util.ToastUtil
import com.chad.library.adapter4.BaseQuickAdapter
import com.yang.module_message.data.EmojiData
import com.yang.module_message.ui.activity.ChatActivity

/**
 * Chat screen actions: kind 0 the media permission result, kind 1 an emoji tap (the emoji goes
 * into the input at the cursor), kind 2 a function tap ("发图片/视频": opens the media picker,
 * asking for the permissions first).
 */
class ChatActionListener<T : Any>(
    val activity: ChatActivity,
    val kind: Int
) : ActivityResultCallback<Map<String, Boolean>>, BaseQuickAdapter.OnItemClickListener<T> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty result counts as denied. The picker opens only when every requested permission
        // was granted.
        if (result.isNotEmpty() && result.values.all { it }) {
            openMediaPicker()
        } else {
            ToastUtil.show(AppUtils2.buildPermissionTip().toString())
        }
    }

    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        // Kind 0 only handles the permission result. A click with kind 0 also takes the else
        // branch.
        when (kind) {
            1 -> {
                val emoji = adapter.getItem(position) as EmojiData? ?: return
                val input = activity.mViewBinding.inputEdit
                // The span covers the whole "[e]" placeholder, which stays in the text underneath
                // the icon.
                val span = SpannableString("[e]")
                // If the drawable can't be loaded, the plain "[e]" text is inserted instead.
                ContextCompat.getDrawable(activity, emoji.path)?.let { drawable ->
                    val size = (input.textSize * 1.2f).toInt()
                    drawable.setBounds(0, 0, size, size)
                    span.setSpan(ImageSpan(drawable), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // selectionStart is -1 when the input has no cursor, and coercing it to 0 inserts
                // at the start.
                input.text?.insert(input.selectionStart.coerceAtLeast(0), span)
            }

            else -> {
                // This only checks the permissions. When any is missing, the dialog is shown
                // instead of asking here.
                val granted = AppUtils2.getRequiredPermissions(true).all {
                    ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
                }
                if (granted) {
                    openMediaPicker()
                } else {
                    // Any dialog still open is dismissed first, so only one is shown and the field
                    // holds the new one.
                    activity.dialogFragment?.dismissAllowingStateLoss()
                    val dialog = ChatDialogFragment()
                    activity.dialogFragment = dialog
                    dialog.bindCallback = ChatInitViewAction(activity, 0)
                    dialog.showSafely(activity.supportFragmentManager)
                }
            }
        }
    }

    /**
     * 选择图片/视频，结果在 ChatActivity.onActivityResult (请求码 20000) 中上传
     */
    private fun openMediaPicker() {
        AppUtils2.buildRoute("/module_main/activity/CreateMediaActivity")
            .withInt("maxSelectImage", activity.imageLimit)
            .withInt("maxSelectVideo", activity.videoLimit)
            .navigation(activity, 20000)
    }
}
