/*
 * Submits the password typed on the OpenYoung screen. A blank entry only shows a prompt. Otherwise
 * the MD5 hex string of the input goes to the view model, together with the inverse of openYoung.
 */
package weldaTo

import com.blankj.utilcode.util.EncryptUtils
import com.yang.module_mine.ui.activity.OpenYoungActivity
import app.util.ToastUtil

class OpenYoungSubmitAction(private val activity: OpenYoungActivity, private val openYoung: Boolean) :
    kotlin.jvm.internal.Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        with(activity){
            val inputPassword=mViewBinding.input.text

            if(inputPassword.isBlank()){
                ToastUtil.show("请输入密码")
            }else{
                mViewModel.openYoung(EncryptUtils.encryptMD5ToString(inputPassword),!openYoung)
            }
        }
    }
}
