/*
 * Fills a two-button dialog's texts and click handlers according to the case index given at
 * construction. Cases 0–3 set a title, subtitle and button labels and wire a dismiss on the
 * primary button and a DialogCallback on the secondary one. Any other index builds a styled offer
 * message in which both buttons only dismiss.
 */
package app.chat.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.mediapreview.ChatDialogFragment
import app.common.AppUtils2
import app.ui.binding.ButtonBarBinding
import com.yang.lib_common.R

internal class PermissionDialogBinder(
    private val fragment: ChatDialogFragment,
    private val caseIndex: Int,
) : Function2<ChatDialogFragment, ButtonBarBinding, Unit> {
    /**
     * The dialog passed here receives the dismiss listeners, while the fragment held in the field
     * supplies the DialogCallback argument and the Context for colours.
     */
    override fun invoke(dialog: ChatDialogFragment, binding: ButtonBarBinding) {
        when (caseIndex) {
            0 -> {
                binding.subtitleText.text = "权限申请被拒绝"
                binding.titleText.text = AppUtils2.buildPermissionTip()
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "去授权"
                // Cases 0, 2 and 3 show identical texts and differ only in the kind and case
                // numbers handed to the listeners.
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 1))
                binding.secondaryButton.setOnClickListener(DialogCallback(fragment, dialog, 0))
            }
            1 -> {
                binding.subtitleText.text = "打开权限"
                binding.titleText.text = "去系统授权页面授权"
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "去授权"
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 4))
                // Case 1 alone uses DialogCallback's two-argument constructor, with the dialog
                // first and the fragment second.
                binding.secondaryButton.setOnClickListener(DialogCallback(dialog, fragment))
            }
            2 -> {
                binding.subtitleText.text = "权限申请被拒绝"
                binding.titleText.text = AppUtils2.buildPermissionTip()
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "去授权"
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 15))
                binding.secondaryButton.setOnClickListener(DialogCallback(fragment, dialog, 2))
            }
            3 -> {
                binding.subtitleText.text = "权限申请被拒绝"
                binding.titleText.text = AppUtils2.buildPermissionTip()
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "去授权"
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 20))
                binding.secondaryButton.setOnClickListener(DialogCallback(fragment, dialog, 3))
            }
            else -> {
                // Content and key are built from the same number, so indexOf always finds the key.
                // With 1, the content is eleven characters and " 1 " begins at index 7, which
                // gives start 7 and end 10.
                val content = StringBuilder("观看广告能再领 ").append(1).append(" 元").toString()
                val span = SpannableStringBuilder(content)
                val key = StringBuilder(" ").append(1).append(" ").toString()
                val start = content.indexOf(key, 0, false)
                val end = start + key.length
                // The true flag makes 16 a dp size, so the number and its two surrounding spaces
                // keep the same scale across screen densities.
                span.setSpan(
                    AbsoluteSizeSpan(16, true),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // Colours the same 7–10 range red, using the fragment's Context to resolve the
                // resource.
                span.setSpan(
                    ForegroundColorSpan(fragment.requireContext().getColor(R.color.red_FF3534)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.subtitleText.text = "等会"
                binding.titleText.text = span
                binding.primaryButton.text = "残忍拒绝"
                binding.secondaryButton.text = "我要我要"
                // Both buttons get dismiss listeners, so either choice only closes the dialog.
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 25))
                binding.secondaryButton.setOnClickListener(DialogDismissListener(dialog, 26))
            }
        }
    }
}
