/*
 * Bottom comment-input dialog. initView attaches a click listener to the input and launches a
 * coroutine in the dialog's lifecycleScope. onStart removes the background dim and hooks up a
 * BottomSheetHelper whose callback is forwarded to ActionHandler. Going to onPause dismisses the
 * dialog, and every dismissal sets dismissed back to true.
 */
package app.dynamic

import android.content.DialogInterface
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.mediapreview.BaseBindingDialog
import app.binding.CommentInputBinding
import com.hjq.shape.view.ShapeEditText
import app.common.BottomSheetHelper
import app.coroutine.CoroutineLauncher

/**
 * 评论输入对话框
 */
class CommentInputDialog : BaseBindingDialog<CommentInputBinding>() {

    companion object {
        private const val TAG = "CommentInputDialog"
    }

    /**
     * Starts as true and is reset to true in onDismiss on every dismissal.
     */
    @JvmField
    var dismissed = true

    override fun initView() {
        super.initView()
        val binding = binding!!
        binding.input.setOnClickListener(InputClickListener(this, 2))
        Log.i(TAG, "initView: @@@aaaaa")
        // 在 lifecycleScope 中启动协程
        CoroutineLauncher.launch(lifecycleScope, null, 0, ShowCommentCoroutine(this, null), 3)
    }

    // 手动绑定布局并校验必需控件
    override fun initViewBinding(): CommentInputBinding {
        // Returns a binding only when both required children are found. id always holds the view
        // being checked, so the exception names the child that was missing.
        val view = layoutInflater.inflate(2131558498, container, false)
        var id = 2131362231
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362231) != null) {
            id = 2131362481
            val input = ViewBindings.findChildViewById<ShapeEditText>(view, 2131362481)
            if (input != null) {
                return CommentInputBinding(view as LinearLayout, input)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
    }

    /**
     * Because the dialog is dismissed on pause, it does not survive the host going to the
     * background.
     */
    override fun onPause() {
        super.onPause()
        // 关闭弹窗
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        dialog?.window?.setDimAmount(0.0f)
        val bottomSheetHelper = BottomSheetHelper()
        val root = binding!!.root
        bottomSheetHelper.setup(root, false) { visible, height -> ActionHandler(this, 0).invoke(visible, height) }
    }
}
