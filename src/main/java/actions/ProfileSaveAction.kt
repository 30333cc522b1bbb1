package actions

import app.ui.dialog.ProfileEditDialog
import binding2.AvatarFormBinding
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_mine.ui.activity.UserInfoActivity

/**
 * Save button of the profile form (kind 3 of DialogBinder): sends the entered nickname and
 * introduction for the signed-in user and closes the form.
 */
class ProfileSaveAction(
    private val binding: AvatarFormBinding,
    private val kind: Int,
    private val activity: UserInfoActivity,
    private val dialog: ProfileEditDialog
) : Function0<Any> {
    override fun invoke(): Any {
        // A missing signed-in user id is sent as an empty string rather than left out of the map.
        activity.mViewModel.updateUserInfo(
            mutableMapOf(
                "userId" to (UserInfoHold.userId ?: ""),
                "userName" to binding.nicknameInput.text.toString(),
                "desc" to binding.introInput.text.toString()
            )
        )
        // The form closes as soon as the request is handed to the view model, without waiting for
        // its result.
        dialog.dismiss()
        return Unit
    }
}
