/*
 * Turns profile-screen LiveData emissions into view updates on the given MineFragment; the mode
 * fixed at construction decides how the value is read.
 */
package lorveBex

import android.view.View
import app.chat.ui.PermissionDialogBinder
import com.yang.lib_common.data.UserInfoData
import app.mediapreview.ChatDialogFragment
import app.common.AppUtils2

/**
 * mode 0: user info loaded, mode 1: sign-in result, any other mode: login status changed.
 */
class MineObserver(val fragment: MineFragment, val mode:Int) : (Any?) -> Unit {
    /**
     * The value is cast according to the mode, so each instance must be attached only to a source
     * of the matching type.
     */
    override fun invoke(value: Any?) {
        when(mode){
            0-> {
                val data = value as UserInfoData
                fragment.initUserInfo(data)
            }
            1->{

                // Only true updates the label and opens ChatDialogFragment through showSafely on
                // the child fragment manager; false leaves the screen unchanged.
                val value2 = value as Boolean
                if (value2){
                    fragment.mViewBinding.statusText.text = "已签到"
                    ChatDialogFragment().apply {
                        bindCallback = PermissionDialogBinder(this, 4)
                    }.showSafely(fragment.childFragmentManager)                }
            }else->{
                // The card choice comes from AppUtils2.isLoggedIn at the moment the emission
                // arrives.
                if (AppUtils2.isLoggedIn()) {
                    fragment.mViewBinding.middleCard.visibility = View.GONE
                    fragment.mViewBinding.topCard.visibility = View.VISIBLE
                }else{
                    fragment.mViewBinding.middleCard.visibility = View.VISIBLE
                    fragment.mViewBinding.topCard.visibility = View.GONE
                }
            }
        }

    }
}
