/*
 * Serves as a two-argument callback for an order list, with its behavior fixed by action at
 * construction. Action 0 cancels orderId through the fragment's view model, using the chosen
 * reason's content. Any other value fills a delete-order confirmation dialog and wires its two
 * buttons.
 */
package welsaTro

import app.chat.ui.DialogDismissListener
import com.yang.module_main.data.ShopReasonData
import com.yang.module_main.viewmodel.MainViewModel
import app.mediapreview.ChatDialogFragment as ConfirmDialog
import app.ui.binding.ButtonBarBinding

class CancelOrderDialogHandler(
    private val owner: OrderListFragment,
    private val orderId: String,
    private val action: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (action) {
            0 -> {
                // The casts throw ClassCastException if the caller passes other types; the first
                // value is only checked, never read.
                first as Int
                second as ShopReasonData
                (owner.mViewModel as MainViewModel).cancelOrder(
                    orderId,
                    second.content
                )
            }
            else -> {
                (first as ConfirmDialog).let { confirmDialog ->
                    (second as ButtonBarBinding).let { binding ->
                        binding.subtitleText.setText("确定删除订单")
                        binding.titleText.setText("确定删除该订单？删除后订单信息将无法恢复。")
                        binding.primaryButton.setText("取消")
                        binding.secondaryButton.setText("确定")
                        binding.primaryButton.setOnClickListener(
                            DialogDismissListener(
                                confirmDialog,
                                6
                            )
                        )
                        // The confirming button hands the same order id and dialog on to
                        // ItemClickListener with action 1.
                        binding.secondaryButton.setOnClickListener(
                            ItemClickListener(owner, 1, orderId, confirmDialog)
                        )
                    }
                }
            }
        }
    }
}
