/*
 * Routes clicks from several screens through one listener. It picks a branch by the integer kind
 * fixed at construction, then casts host and target to the types that branch expects. Kinds 0, 4
 * and any unlisted value start a permission request through the host's launcher and then dismiss
 * the dialog passed as target. The other kinds submit a refund reason, toggle password visibility,
 * copy text to the clipboard, run a search or switch the cart's edit mode. The caller must pair
 * each kind with matching host and target objects, because a mismatch throws a ClassCastException
 * when the view is clicked.
 */
package app.chat.ui

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isVisible
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import app.dynamic.RefundShopFragment
import app.ui.dialog.ProfileEditDialog
import app.binding.ReasonDialogBinding
import app.binding.ReBackDetailBinding
import app.binding.ToolbarErrorBinding
import app.ui.binding.EditorBinding
import com.yang.lib_common.R
import com.yang.lib_common.widget.CustomEditView
import com.yang.module_main.ui.activity.ReBackDetailActivity
import com.yang.module_main.ui.activity.SearchDynamicActivity
import com.yang.module_main.ui.activity.SearchWareActivity
import com.yang.module_main.ui.activity.ShopCarActivity
import com.yang.module_message.ui.activity.ChatActivity

class ChatClickHandler(
    private val host: Any,
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (host as ChatActivity).chatPermissionLauncher.launch(AppUtils2.getRequiredPermissions(true))
                (target as ChatDialogFragment).dismiss()
            }
            1 -> {
                // Picks the reason at the adapter's selected position, if there is one
                val shopReasonData = (host as RefundShopFragment).mReBackShopAdapter.items.getOrNull((host as RefundShopFragment).selectedIndex)
                // An out-of-range or negative selectedIndex makes getOrNull return null, so
                // nothing is submitted and the fragment stays open.
                if (shopReasonData != null) {
                    (host as RefundShopFragment).changeHandler(
                        (host as RefundShopFragment).selectedIndex,
                        shopReasonData,
                        (target as ReasonDialogBinding).input.text.toString()
                    )
                    (host as RefundShopFragment).dismiss()
                }
            }
            2 -> {
                // The flag holds the state from before this click: when visible, the text is
                // masked again and the hint icon shown; otherwise returns are hidden but
                // characters revealed. The flag is then flipped and the cursor moved to the end of
                // the text, or to 0 for null text, so changing the transformation does not leave
                // the cursor elsewhere.
                if ((host as CustomEditView).isPasswordVisible) {
                    (target as EditorBinding).editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    (target as EditorBinding).previewImage.setImageResource(R.drawable.pwd_hint_icon)
                } else {
                    (target as EditorBinding).editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    (target as EditorBinding).previewImage.setImageResource(R.drawable.pwd_show_icon)
                }
                (host as CustomEditView).isPasswordVisible = !(host as CustomEditView).isPasswordVisible
                (target as EditorBinding).editText.setSelection((target as EditorBinding).editText.text?.length ?: 0)
            }
            3 -> {
                // Copies the address as a plain String, using the activity as the context.
                AppUtils2.copyToClipboard(host as ReBackDetailActivity, (target as ReBackDetailBinding).addressText.getText().toString())
            }
            4 -> {
                (host as ReBackDetailActivity).permissionLauncher.launch(AppUtils2.getRequiredPermissions(false))
                (target as ChatDialogFragment).dismiss()
            }
            5 -> {
                (host as SearchDynamicActivity).doSearch(target as String)
            }
            6 -> {
                (host as SearchWareActivity).doSearch(target as String)
            }
            // Enters edit mode when the footer is currently gone and leaves it otherwise, clearing
            // every check either way. The posted block reads the footer's visibility again after
            // the current main-thread work, so the adapter's editMode and the recomputed total
            // follow whatever visibility is in place at that point.
            7 -> {
                (host as ShopCarActivity).setEditMode((target as ToolbarErrorBinding).footerLayout.visibility == View.GONE)
                (host as ShopCarActivity).setAllChecked(false)

                ((host as ShopCarActivity).mViewBinding as ToolbarErrorBinding).footerLayout.post {
                    (host as ShopCarActivity).mShopCarAdapter.editMode = (target as ToolbarErrorBinding).footerLayout.isVisible
                    (host as ShopCarActivity).refreshTotal()
                    (target as ToolbarErrorBinding).footerLayout.requestLayout()
                }
            }
            else -> {
                (host as ProfileEditDialog).mediaPermissionLauncher.launch(AppUtils2.getRequiredPermissions(false))
                (target as ChatDialogFragment).dismiss()
            }
        }
    }
}
