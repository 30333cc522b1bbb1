/*
 * Routes clicks from many screens through one listener class. Each ClickHandler pairs an owner
 * object with an integer action id, and onClick casts the owner to the type that id expects before
 * running that screen's action. The actions range from dismissing dialogs and switching the camera
 * to checking form input and sending change-password or change-phone requests through the owner's
 * view model. The owner and id must match, because a mismatched pair throws ClassCastException
 * when the view is clicked. Ids outside 0 to 15 fall to the else branch and treat the owner as
 * UserInfoActivity.
 */
package app.dynamic

import app.chat.ui.MultiCallback as WheelDataAdapter
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraSelector
import com.blankj.utilcode.util.EncryptUtils
import com.yang.lib_common.data.DynamicData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.widget.CommonSearchToolBar
import com.yang.lib_common.widget.ErrorReLoadView
import com.yang.lib_common.widget.VideoFramePreviewSelectorView
import com.yang.module_main.ui.activity.AddressListActivity
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.yang.module_main.ui.activity.LoginActivity
import com.yang.module_main.ui.activity.ShopCarActivity
import com.yang.module_main.ui.activity.WareDetailActivity
import com.yang.module_mine.ui.activity.ChangePasswordActivity
import com.yang.module_mine.ui.activity.ChangePhoneActivity
import com.yang.module_mine.ui.activity.SettingActivity
import com.yang.module_mine.ui.activity.UserInfoActivity
import app.common.AppUtils2 as AppUtils
import wheel.WheelLayoutManager
import app.util.ToastUtil
import app.util.ListUtils
import welsaTro.CreateVideoFragment
import widget.WheelPickerDialog

class ClickHandler(@JvmField val owner: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> with(owner as EditTextFormDialog) { dismiss() }
            1 -> with(owner as RefundReasonFragment) {
                // The change handler runs and the fragment is dismissed only when getOrNull yields
                // a non-null item for selectedIndex; otherwise the click does nothing and the
                // fragment stays open.
                ListUtils.getOrNull(selectedIndex, mReBackShopAdapter.items)?.let {
                    changeHandler(selectedIndex, it)
                    dismiss()
                }
            }
            2 -> {
                // The menu class this kind served stands nowhere in the app and no screen builds kind 2;
                // the branch only checked the owner's type.
            }
            3 -> with(owner as CreateVideoFragment) {
                // Only the default back camera switches to the front one, and any other selector
                // value becomes the back camera.
                cameraSelector =
                    if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
                // This call comes after the assignment, so the binding it makes reads the new
                // selector.
                bindCameraProvider()
            }
            4 -> with(owner as CommonSearchToolBar) { etSearch.setText("") }
            5 -> with(owner as ErrorReLoadView) { onClick() }
            6 -> with(owner as VideoFramePreviewSelectorView) {
                // Progress is treated as a percentage of the duration. For example, 60000 ms at
                // progress 25 gives 15000 ms, which is then passed as 15,000,000 µs.
                val selectedTime = (videoDurationMs * frameSeekBar.progress) / 100 // 计算选中帧的时间（毫秒）
                val frame = try {
                    // 获取视频帧
                    retriever?.getFrameAtTime(
                        selectedTime * 1000, // 转换为微秒
                        MediaMetadataRetriever.OPTION_CLOSEST
                    )
                } catch (e: Exception) {
                    // If the retriever is null or extraction throws, frame is null and the
                    // listener is not called.
                    null
                }
                // 回调给调用者
                frame?.let { onFrameSelectedListener?.invoke(it) }
            }
            7 -> with(owner as AddressListActivity) {
                // The dialog is built and configured in full before show(), so the adapter and
                // click listener are in place before the user sees it.
                WheelPickerDialog(this).let {
                    val wheelDataAdapter = WheelDataAdapter(21)
                    it.layoutManager = WheelLayoutManager(it.context, 1)
                    it.adapter = wheelDataAdapter
                    it.contentView?.setBackgroundResource(2131231117)
                    // the regions chosen on the shown wheels, joined by "/", fill the form's region field
                    // (v) and the region text the form sends
                    it.itemClickListener = { region ->
                        selectedAddressText = region.joinToString("/") { r -> r.name.orEmpty() }
                        (v as TextView).text = selectedAddressText
                    }
                    it.wheelLayout.secondWheelView.setStyle(2131886844)
                    it.show()
                }
            }
            // Here the owner is a plain no-argument lambda, which this branch simply invokes.
            8 -> with(owner as () -> Unit) { invoke() }
            9 -> with(owner as DynamicData) {
                // Opens the user-info route with the dynamic's userId as the "userId" extra.
                AppUtils.buildRoute("/module_mine/activity/UserInfoActivity")
                    .withString("userId", userId)
                    .navigation()
            }
            10 -> with(owner as LoginActivity) {
                // Each press switches loginType between 0 and 1, swaps which input is visible,
                // clears the other mode's stored text and input, and sets the matching label.
                if (mViewModel.loginType == 0) {
                    mViewBinding.inputGroup.visibility = View.VISIBLE
                    mViewBinding.nameInput.visibility = View.GONE
                    mViewModel.loginType = 1
                    mViewModel.passwordText = ""
                    mViewBinding.codeInput.setText("") // 清空密码
                    mViewBinding.labelText.text = this.getString(2131820872)
                } else {
                    mViewBinding.inputGroup.visibility = View.GONE
                    mViewBinding.nameInput.visibility = View.VISIBLE
                    mViewModel.loginType = 0
                    mViewModel.verificationText = ""
                    mViewBinding.nameInput.setText("") // 清空验证码
                    mViewBinding.labelText.text = this.getString(2131820868)
                }
            }
            11 -> with(owner as ShopCarActivity) {
                // Flips the select-all state to the opposite of its current value.
                setAllChecked(!allChecked)

            }
            12 -> with(owner as WareDetailActivity) { finish() }
            13 -> with(owner as ChangePasswordActivity) {
                // The phone comes from the stored user info, not from the form. If none is stored,
                // the empty string fails the phone check and the toast is shown.
                val phone = UserInfoHold.userInfo?.phone ?: ""
                val code = mViewBinding.secondEdit.text
                val password = mViewBinding.firstEdit.text.toString()
                // The checks run in order. The first failure shows a toast and returns, so no
                // request is sent.
                if (!AppUtils.isValidPhone(phone)) {
                    ToastUtil.show("请输入正确的手机号")
                    return
                }
                if (code.isEmpty()) {
                    ToastUtil.show("请输入验证码")
                    return
                }
                if (password.isEmpty()) {
                    ToastUtil.show("请输入新密码")
                    return
                }
                // 构建请求参数
                mViewModel.changePassword(LinkedHashMap<String, Any>().apply {
                    put("phone", phone)
                    put("verification", code)
                    // The password is sent as an MD5 hex string. LinkedHashMap keeps the keys in
                    // insertion order, and a missing userId is sent as an empty string.
                    put("password", EncryptUtils.encryptMD5ToString(password))
                    put("userId", UserInfoHold.userId ?: "")
                })
            }
            14 -> with(owner as ChangePhoneActivity) {
                val code = mViewBinding.secondEdit.text
                // Unlike action 13, the phone here is read from the first input field.
                val phone = mViewBinding.firstEdit.text
                if (!AppUtils.isValidPhone(phone)) {
                    ToastUtil.show("请输入正确的手机号")
                    return
                }
                if (code.isEmpty()) {
                    ToastUtil.show("请输入验证码")
                    return
                }
                // 构建请求参数
                mViewModel.changePhone(LinkedHashMap<String, Any>().apply {
                    put("phone", phone)
                    put("verification", code)
                    put("userId", UserInfoHold.userId ?: "")
                })
            }
            15 -> with(owner as SettingActivity) {
                mViewModel.removeUser()
            }
            else -> with(owner as UserInfoActivity) { finish() }
        }
    }
}
