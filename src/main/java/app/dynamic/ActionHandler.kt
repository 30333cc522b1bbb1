// The flow context check in branch 7 reads internal kotlinx.coroutines classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dynamic

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.core.app.ActivityOptionsCompat
import app.binding.ImageTextBinding
import app.binding.ShapeItemBinding
import app.chat.ui.ChatClickHandler
import app.chat.ui.DialogDismissListener
import app.common.AppUtils2 as AppUtils
import app.mediapreview.BaseDialogFragment
import app.mediapreview.ChatDialogFragment
import welsaTro.SearchWareFragment
import welsaTro.ShopSuggestFragment
import app.ui.binding.ButtonBarBinding
import app.ui.callbacks.LoginDialogClickListener
import app.ui.callbacks.PolicyLinkSpan
import app.ui.dialog.ProfileEditDialog
import com.yang.lib_common.data.LocalImageData
import com.yang.module_main.data.ShopReasonData
import com.yang.module_main.data.WareData
import com.yang.module_main.ui.activity.LoginActivity
import com.yang.module_main.ui.activity.OrderDetailActivity
import com.yang.module_main.ui.activity.ReBackDetailActivity
import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity
import com.yang.module_main.viewmodel.MainViewModel
import com.yang.module_mine.ui.activity.SettingActivity
import com.yang.module_mine.ui.activity.UserInfoActivity
import com.yang.module_mine.viewmodel.MineViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Turns one two-argument callback into ten different behaviors, chosen by the branch number fixed
 * at construction, with receiver cast to the host type that branch expects. Each call casts first
 * and second to the types its branch needs, so a wrong pairing throws ClassCastException instead
 * of being ignored. Most branches fill in dialog bindings, navigate from a list item, or forward
 * arguments to the host's view model, and then return Unit. Branch 7 instead returns an Int and
 * serves as one step of a fold over a coroutine context. The handler holds no state of its own
 * beyond receiver and branch; everything it changes lives on the receiver or the arguments.
 */
class ActionHandler(
    val receiver: Any,
    val branch: Int
) : Function2<Any?, Any?, Any> {
    /**
     * Any branch value not matched below, including negatives and values above 9, falls to the
     * else branch, which treats the arguments as an image and an upload slot.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        when (branch) {
            0 -> {
                // Only a false first argument does anything; the second is cast, which checks its
                // type, but its value is never used.
                val dialog = first as Boolean
                (second as Number).toInt()
                if (!dialog) {
                    val dialogRef = receiver as CommentInputDialog
                    // dismissed works as a one-shot skip flag: if it is set, a false signal only
                    // clears it and the dialog stays open; if it is clear, the dialog is
                    // dismissed.
                    if (dialogRef.dismissed) dialogRef.dismissed = false else dialogRef.dismiss()
                }
                return Unit
            }
            1 -> {
                first as ShapeItemBinding
                val position = (second as Number).toInt()
                val fragment = receiver as SearchWareFragment
                val adapter = fragment.mWareAdapter
                // A null item at this position ends the branch without navigating.
                val data = adapter.peek(position) as WareData?
                if (data != null) {
                    AppUtils.route("/module_main/activity/WareDetailActivity")
                        .withString("id", data.id)
                        .navigation()
                }
                return Unit
            }
            2 -> {
                first as ShapeItemBinding
                val position = (second as Number).toInt()
                val fragment = receiver as ShopSuggestFragment
                val adapter = fragment.mWareAdapter
                val item = adapter.peek(position) as WareData?
                if (item != null) {
                    // requireContext throws if the fragment is not attached, so this branch must
                    // only run while the fragment is on screen.
                    val context = fragment.requireContext()
                    // enter and exit animation resources
                    val options = ActivityOptionsCompat
                        .makeCustomAnimation(context, 2130772004, 2130772006)

                    // Same route and id extra as branch 1; the only difference is the custom
                    // animation options attached before navigation.
                    AppUtils.route("/module_main/activity/WareDetailActivity")
                        .withOptionsCompat(options)
                        .withString("id", item.id)
                        .navigation()
                }
                return Unit
            }
            3 -> {
                val dialog = first as BaseDialogFragment<*>
                val binding = second as ImageTextBinding
                binding.captionText.text = "服务协议与隐私政策"
                val activity = receiver as LoginActivity
                val content =
                    "感谢您信任并使用我们的产品和服务。我们深知个人信息对您的重要性，我们将按照法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。\n\n本政策将帮助您了解：\n\n1. 我们如何收集和使用您的个人信息\n2. 我们如何使用 Cookie 和同类技术\n3. 我们如何共享、转让、公开披露您的个人信息\n4. 我们如何保护和保存您的个人信息\n5. 您如何管理个人信息\n6. 未成年人信息的保护\n\n《好物汇服务协议》和《隐私政策》是您使用我们服务的基础。请您在使用我们的服务前，仔细阅读并充分理解相关条款。\n\n我们可能会根据法律法规的要求或业务的发展适时修改本政策。当本政策发生变更时，我们会在版本更新后以适当的方式向您告知。\n\n如您对本政策内容有任何疑问，您可以通过客服与我们联系。如您不同意本政策的任何内容，您应立即停止使用我们的服务。\n\n当您点击\"同意\"并开始使用我们的产品与/或服务时，即表示您已充分理解并同意本政策。"

                // Every span index below comes from indexOf on the same content string, so the
                // offsets line up with the builder's text.
                val formattedContent = SpannableStringBuilder(content)
                // PolicyLinkSpan(0) is placed on the second bracketed title and PolicyLinkSpan(1)
                // on the first, each paired with a color span over the same range.
                val clickHandle = PolicyLinkSpan(0)
                val clickUserAgreement = PolicyLinkSpan(1)
                // If the title ever stops appearing in content, indexOf returns -1 and setSpan
                // rejects the negative start by throwing, so the text and the title literals must
                // be edited together.
                val startIndex = content.indexOf("《好物汇服务协议》")
                val endIndex = startIndex + "《好物汇服务协议》".length
                val startIndexPI = content.indexOf("《隐私政策》")
                formattedContent.setSpan(
                    clickUserAgreement,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // link color resource
                formattedContent.setSpan(
                    ForegroundColorSpan(activity.getColor(2131099689)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The second title's end offset is computed inline from its literal length, the
                // same way endIndex is computed for the first.
                formattedContent.setSpan(
                    clickHandle,
                    startIndexPI,
                    startIndexPI + "《隐私政策》".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formattedContent.setSpan(
                    ForegroundColorSpan(activity.getColor(2131099689)),
                    startIndexPI,
                    startIndexPI + "《隐私政策》".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.labelText.text = formattedContent
                // Without LinkMovementMethod, taps on the TextView never reach the clickable spans
                // and both titles would only be colored.
                binding.labelText.movementMethod = LinkMovementMethod.getInstance()
                binding.primaryText.text = "不同意,仅浏览"
                binding.secondaryText.text = "同意"
                // Both buttons use the same listener class; index 0 goes with the primary button
                // and index 1 with the secondary.
                binding.primaryText.setOnClickListener(
                    LoginDialogClickListener(
                        activity = activity, dialog = dialog, index = 0
                    )
                )
                binding.secondaryText.setOnClickListener(
                    LoginDialogClickListener(
                        activity = activity, dialog = dialog, index = 1
                    )
                )
                return Unit
            }
            4 -> {
                (first as Number).toInt()
                // The first argument is only cast for its type; just the reason's content is used.
                val reason = second as ShopReasonData
                val activity = receiver as OrderDetailActivity
                // When the view model has no order detail value yet, the cancel request is
                // skipped.
                val orderDetailData =
                    (activity.mViewModel as MainViewModel).mOrderDetailData.value
                if (orderDetailData != null) {
                    (activity.mViewModel as MainViewModel).cancelOrder(
                        activity.orderId, reason.content
                    )
                }
                return Unit
            }
            5 -> {
                // Branch 8 builds the same permission dialog for a different host; only the host
                // type and the kind numbers passed to the listeners differ.
                val dialog = first as ChatDialogFragment
                val binding = second as ButtonBarBinding
                binding.subtitleText.text = "申请权限"
                val content = AppUtils.buildPrivacyText(false)
                binding.titleText.text = content
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "去授权"
                binding.primaryButton.setOnClickListener(
                    DialogDismissListener(dialog = dialog, kind = 14)
                )
                binding.secondaryButton.setOnClickListener(
                    ChatClickHandler(
                        host = receiver as ReBackDetailActivity, target = dialog, kind = 4
                    )
                )
                return Unit
            }
            6 -> {
                // The page number arrives first but is passed second to queryDynamicItemComment.
                val page = (first as Number).toInt()
                val parentId = second as String
                (
                    (receiver as VideoDetailActivity)
                        .mViewModel as MainViewModel
                ).queryDynamicItemComment(parentId, page)
                return Unit
            }
            7 -> {
                // acc is the running count of matching elements; for each element of the emitting
                // context, this step returns the new count.
                val acc = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                // Looks up the element with the same key in the context the collector was created
                // with, or null if that context has none.
                val ctx = (receiver as SafeCollector<*>).collectContext[key]
                // Job is compared by identity because the key of a Job element is the Job
                // companion object.
                if (key === Job) {
                    val collectJob = ctx as Job?
                    var job: Job? = null
                    var e: Job? = element as Job
                    // Climbs from the emitting job through ScopeCoroutine parents until it reaches
                    // the collector's own job or a non-scope job. Example: a ScopeCoroutine S
                    // whose parent is the collector's job C moves to C, C matches collectJob, job
                    // becomes C and the check passes; a plain job L from another launch stops at L
                    // at once and fails the check.
                    while (e != null) {
                        if (e !== collectJob && e is ScopeCoroutine<*>) {
                            e = e.parent
                            continue
                        }
                        job = e
                        break
                    }
                    // check throws IllegalStateException with this message when an emission comes
                    // from a coroutine outside the collector's job.
                    check(job === ctx) { ("Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of $job, expected child of $ctx.\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'") }
                    // A Job adds to the count only when the collector's context has one, so a Job
                    // on both sides gives acc + 1 and a Job on neither side leaves acc unchanged.
                    return if (ctx != null) acc + 1 else acc
                }
                // Any other element must be the very same instance as the collector's one; a
                // mismatch returns Int.MIN_VALUE, which stays negative for any realistic number of
                // later + 1 steps.
                return if (element !== ctx) Int.MIN_VALUE else acc + 1
            }
            8 -> {
                val dialog = first as ChatDialogFragment
                val binding = second as ButtonBarBinding
                binding.subtitleText.text = "申请权限"
                val content = AppUtils.buildPrivacyText(false)
                binding.titleText.text = content
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "去授权"
                binding.primaryButton.setOnClickListener(
                    DialogDismissListener(dialog = dialog, kind = 19)
                )
                binding.secondaryButton.setOnClickListener(
                    ChatClickHandler(
                        host = receiver as ProfileEditDialog, target = dialog, kind = 8
                    )
                )
                return Unit
            }
            9 -> {
                val dialog = first as ChatDialogFragment
                val binding = second as ButtonBarBinding
                binding.subtitleText.text = "确定注销账户"
                // START gravity keeps the multi-line warning aligned to the start edge instead of
                // the binding's default.
                binding.titleText.gravity = Gravity.START
                binding.titleText.text =
                    "注销账户将删除账户所有数据且无法找回，请谨慎操作！\n平台将保留您的账户信息30天，30天内重新登录可找回数据，30天后您的账户信息将从本平台彻底移除！"
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "确定注销"
                binding.primaryButton.setOnClickListener(
                    DialogDismissListener(dialog = dialog, kind = 21)
                )
                binding.secondaryButton.setOnClickListener(
                    ClickHandler(owner = receiver as SettingActivity, actionId = 15)
                )
                return Unit
            }
            else -> {
                val data = first as LocalImageData
                val index = (second as Number).toInt()
                val activity = receiver as UserInfoActivity
                // The loading indicator and uploadIndex are set before uploadFile is called, so
                // the activity already records which slot this upload belongs to when the request
                // starts.
                activity.showLoading("上传中...")
                activity.uploadIndex = index
                val mineViewModel = activity.mViewModel as MineViewModel
                // uploadFile takes a list, so the single image is wrapped in a one-item list.
                val items = ArrayList<LocalImageData>()
                items.add(data)
                mineViewModel.uploadFile(items)
                return Unit
            }
        }
    }
}
