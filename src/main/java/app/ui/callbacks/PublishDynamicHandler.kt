/*
 * A two-argument callback that fills in UI once its views exist, with actionType fixed at
 * construction. Types 0 and 1 set the text and buttons of a permission dialog. Any other type
 * shows the chosen order's product in the publish screen's bottom bar. Every path returns Unit.
 */
package app.ui.callbacks

import android.view.View
import app.binding.ArticleDetailBinding as PublishDynamicBinding
import app.chat.ui.DialogDismissListener
import app.common.AppUtils2
import app.common.ImageLoader as ImageUtils
import app.mediapreview.ChatDialogFragment
import app.ui.binding.ButtonBarBinding
import com.yang.module_main.data.OrderData
import com.yang.module_main.ui.activity.PublishDynamicActivity

/**
 * Handler whose meaning of p1 and p2 depends on actionType: 0 and 1 expect a ChatDialogFragment and
 * its ButtonBarBinding, any other value expects an Int and an OrderData.
 */
class PublishDynamicHandler(
    private val activity: PublishDynamicActivity,
    private val actionType: Int
) : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        when (actionType) {
            0 -> {
                val dialog0 = p1 as ChatDialogFragment
                val binding0 = p2 as ButtonBarBinding

                // Type 0 is the first permission request. The primary button is bound to
                // DialogDismissListener, and the secondary button passes the dialog and type 0 on
                // to PublishPermissionClickListener.
                binding0.subtitleText.setText("申请权限")
                binding0.titleText.text = AppUtils2.buildPermissionMessage(true)
                binding0.primaryButton.setText("取消")
                binding0.secondaryButton.setText("去授权")

                binding0.primaryButton.setOnClickListener(DialogDismissListener(dialog0, 12))
                binding0.secondaryButton.setOnClickListener(
                    PublishPermissionClickListener(activity, dialog0, 0)
                )
                return Unit
            }

            1 -> {
                val dialog1 = p1 as ChatDialogFragment
                val binding1 = p2 as ButtonBarBinding

                // Type 1 uses the same layout after a denial. Only the texts, the listener code 13
                // and the type passed on differ.
                binding1.subtitleText.setText("权限申请被拒绝")
                binding1.titleText.text = AppUtils2.buildDeniedPermissionTip()
                binding1.primaryButton.setText("取消")
                binding1.secondaryButton.setText("去授权")

                binding1.primaryButton.setOnClickListener(DialogDismissListener(dialog1, 13))
                binding1.secondaryButton.setOnClickListener(
                    PublishPermissionClickListener(activity, dialog1, 1)
                )
                return Unit
            }

            else -> {
                // This only checks that p1 is an Int; its value is not used.
                p1 as Int
                val orderData = p2 as OrderData
                val binding = activity.mViewBinding as PublishDynamicBinding

                binding.bottomLayout.setVisibility(View.VISIBLE)
                val imageUrl = orderData.productImg
                ImageUtils.loadImage(activity, imageUrl, binding.avatarImage)
                binding.summaryText.setText(orderData.productName)
                // Quantity shows as, for example, "x2", and price as "￥9.9".
                binding.authorText.setText("x${orderData.quantity}")
                binding.dateText.setText("￥${orderData.price}")
                binding.viewCountText.setText("${orderData.productSku}")
                // progressDialog must be non-null by this point, or the !! throws. The bottom
                // layout is filled before the dialog is dismissed.
                activity.progressDialog!!.dismiss()
                return Unit
            }
        }
    }
}
