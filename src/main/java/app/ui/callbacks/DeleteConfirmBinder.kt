/*
 * Fills in one two-button delete confirmation dialog in one of three ways chosen by type: 0 is an
 * address, 1 is a product, and any other value is a dynamic post. Each branch sets the subtitle,
 * message and button labels. It makes the primary button a DialogDismissListener on the dialog and
 * gives the confirm action to a listener built around callback.
 */
package app.ui.callbacks

import android.view.Gravity
import app.adapter.ActionCallback
import app.chat.ui.DialogDismissListener
import app.dynamic.ClickHandler
import lorveBex.DynamicDeleteAction as DynamicFragment
import app.ui.binding.ButtonBarBinding
import app.mediapreview.ChatDialogFragment

/**
 * 删除确认弹框的 UI 绑定器——同一个 ChatDialogFragment 根据业务类型配置三套文案和回调
 *
 * @param callback 确认按钮使用的业务回调
 * @param type     删除业务的场景标识：0 为地址，1 为商品，其余为动态
 */
class DeleteConfirmBinder(
    private val callback: () -> Unit,
    private val type: Int
) : (ChatDialogFragment, ButtonBarBinding) -> Unit {

    /**
     * 根据 type 切换标题和详细页文案；同时给两个按钮绑定关闭 / 业务回调。
     *
     * @param dialog  弹框实例（用于关闭弹框）
     * @param binding 弹框绑定对象，提供标题、说明文字和两个按钮
     */
    override fun invoke(dialog: ChatDialogFragment, binding: ButtonBarBinding) {
        // type is fixed for each binder, so a negative type or one above 1 also takes the
        // dynamic-post branch.
        when (type) {
            // 删除地址
            0 -> {
                binding.subtitleText.setText("删除地址")
                // 说明文案靠起始侧对齐
                binding.titleText.gravity = Gravity.START
                // Only this branch changes titleText gravity; the other two keep whatever gravity
                // the view already has.
                binding.titleText.text = "确定要移除这个地址吗？删除后若需使用，需重新添加。"
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "确定移除"
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 9))
                // Unlike the other branches, this listener is not given the dialog, and callback
                // must also be an ActionCallback or this cast throws.
                binding.secondaryButton.setOnClickListener(ClickHandler(callback as ActionCallback, 8))
            }
            // 删除商品
            1 -> {
                binding.subtitleText.setText("删除商品")
                binding.titleText.text = "确定删除商品！"
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "确定"
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 16))
                binding.secondaryButton.setOnClickListener(DialogClickListener(callback, dialog, 0))
            }
            // 删除动态
            else -> {
                binding.subtitleText.setText("删除动态")
                binding.titleText.text = "删除后不可恢复"
                binding.primaryButton.text = "取消"
                binding.secondaryButton.text = "确定删除"
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 24))
                // callback is cast to DynamicFragment here, and the last argument is 1 where the
                // product branch passes 0.
                binding.secondaryButton.setOnClickListener(DialogClickListener(callback as DynamicFragment, dialog, 1))
            }
        }
    }
}
