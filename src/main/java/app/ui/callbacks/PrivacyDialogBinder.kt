/*
 * Fills a dialog's views through its binding, choosing the layout and content by kind. Kind 0
 * builds the consent dialog, where two bracketed titles in the long body text become tappable,
 * colored links that open PolicyLinkSpan pages. The dialog's two buttons then close it through
 * DialogDismissListener with distinct codes. Any other kind fills a two-button time-limit notice
 * whose buttons call MainActivityAction and YoungModeNavigator.
 */
package app.ui.callbacks

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import app.binding.ButtonPairBinding as DialogMainBinding
import app.binding.ImageTextBinding as ItemMainBinding
import app.chat.ui.DialogDismissListener
import app.common.AppUtils2
import app.mediapreview.BaseDialogFragment
import com.yang.module_main.ui.activity.MainActivity

class PrivacyDialogBinder(
    val activity: MainActivity,
    val kind: Int,
) : (BaseDialogFragment<*>, Any) -> Unit {
    override fun invoke(
        dialog: BaseDialogFragment<*>,
        _binding: Any,
    ) {
        when (kind) {
            0 -> {
                // Kind 0 expects an ImageTextBinding, so passing any other binding throws at this
                // cast.
                val binding = _binding as ItemMainBinding
                binding.captionText.text = "服务协议与隐私政策"
                val title = "感谢您信任并使用我们的产品和服务。我们深知个人信息对您的重要性，我们将按照法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。\n" + "\n" +
                                    "本政策将帮助您了解：\n" +
                                    "\n" +
                                    "1. 我们如何收集和使用您的个人信息\n" +
                                    "2. 我们如何使用 Cookie 和同类技术\n" +
                                    "3. 我们如何共享、转让、公开披露您的个人信息\n" +
                                    "4. 我们如何保护和保存您的个人信息\n" +
                                    "5. 您如何管理个人信息\n" +
                                    "6. 未成年人信息的保护\n" +
                                    "\n" +
                                    "《示例商城服务协议》和《隐私政策》是您使用我们服务的基础。请您在使用我们的服务前，仔细阅读并充分理解相关条款。\n" +
                                    "\n" +
                                    "我们可能会根据法律法规的要求或业务的发展适时修改本政策。当本政策发生变更时，我们会在版本更新后以适当的方式向您告知。\n" +
                                    "\n" +
                                    "如您对本政策内容有任何疑问，您可以通过客服与我们联系。如您不同意本政策的任何内容，您应立即停止使用我们的服务。\n" +
                                    "\n" +
                                    "当您点击\"同意\"并开始使用我们的产品与/或服务时，即表示您已充分理解并同意本政策。"
                val spannableString = SpannableStringBuilder(title)

                val clickableSpan1 = PolicyLinkSpan(3)

                // indexOf finds the first occurrence. The marker must appear in title, since a
                // result of -1 would give setSpan a negative start and make it throw.
                val start_index = title.indexOf("《示例商城服务协议》")
                // The bracketed title is 10 characters long, so the span covers start_index up to
                // start_index + 10. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
                // the link.
                spannableString.setSpan(clickableSpan1, 
                    start_index,
                    start_index + "《示例商城服务协议》".length
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The colour span has the same range as the click span, so exactly the linked
                // words are tinted.
                spannableString.setSpan(
                    ForegroundColorSpan(activity.getColor(2131099689)),
                    start_index, 
                    start_index + "《示例商城服务协议》".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Kind 2 opens the privacy policy, while kind 3 above falls to PolicyLinkSpan's
                // else branch and opens the service agreement.
                val clickableSpan2 = PolicyLinkSpan(2)
                val start_index2 = title.indexOf("《隐私政策》")
                // The marker is 6 characters long, so this link covers start_index2 up to
                // start_index2 + 6.
                spannableString.setSpan(clickableSpan2, 
                    start_index2, 
                    start_index2 + "《隐私政策》".length, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(activity.getColor(2131099689)),
                    start_index2,
                    start_index2 + "《隐私政策》".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.labelText.text = spannableString
                // Without LinkMovementMethod the TextView does not pass taps to the
                // ClickableSpans, and the links would not respond.
                binding.labelText.movementMethod = LinkMovementMethod.getInstance()
                binding.primaryText.text = "不同意,仅浏览"
                binding.secondaryText.text = "同意"

                // Both buttons close the dialog through DialogDismissListener and differ only by
                // their codes, 10 and 11.
                binding.primaryText.setOnClickListener(DialogDismissListener(dialog,10))
                binding.secondaryText.setOnClickListener(DialogDismissListener(dialog,11))
            }

            else -> {
                // The safe calls below skip either text silently if the layout lacks that view.
                val binding = _binding as DialogMainBinding
                // The layout is the loading dialog's too, so the time-limit words are set here.
                binding.root.findViewById<android.widget.TextView>(com.yang.module_main.R.id.titleText)?.text = "使用时间提醒"
                binding.root.findViewById<android.widget.TextView>(com.yang.module_main.R.id.contentText)?.text = "未成年模式下，每日22:00至次日6:00不可使用，每日累计使用不超过40分钟。"
                binding.leftButton.text = "退出应用"
                binding.rightButton.text = "关闭未成年模式"
                // Both buttons use setThrottledClick, unlike the plain listeners of the consent
                // dialog.
                AppUtils2.setThrottledClick(binding.leftButton,MainActivityAction(activity,1))
                AppUtils2.setThrottledClick(binding.rightButton,YoungModeNavigator.openYoung)
            }
        }
    }
}
