package app.ui.dialog

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import app.common.AppUtils2
import app.dynamic.ActionHandler
import app.mediapreview.BaseBindingDialog
import app.mediapreview.BaseBottomDialog
import app.mediapreview.ChatDialogFragment
import binding2.AvatarFormBinding
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoHold

/**
 * Bottom dialog of the own profile: change avatar, background and bio. The pictures are picked in
 * CreateMediaActivity (request code 20000); the host activity's onActivityResult stores them in
 * [selectedImages] / [selectedBackgrounds] and calls [permissionCallback] to upload them.
 */
class ProfileEditDialog : BaseBindingDialog<AvatarFormBinding>() {

    /** 0 picks the avatar, any other value the background. */
    var pickerMode = 0

    var selectedImages: List<LocalImageData> = ArrayList()
    var selectedBackgrounds: List<LocalImageData> = ArrayList()

    /** Path of the last picked avatar / background, so the same pick is not uploaded twice. */
    var pendingAvatarPath = ""
    var pendingBackgroundPath = ""

    /** Called with the picked image and its slot (0 avatar, 1 background). */
    var permissionCallback: Function2<LocalImageData, Int, Any> = { _, _ -> }

    /** Binds the form when the view is made (the save button). */
    var imagePickerCallback: Function2<BaseBottomDialog<AvatarFormBinding>, AvatarFormBinding, Unit>
        get() = bindingCallback
        set(value) {
            bindingCallback = value
        }

    /** Media permissions; granted opens the picker, a denied one shows the permission prompt. */
    val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { resultMap ->
        if (resultMap.values.any { !it }) {
            // A single denied permission is enough to show the prompt instead of the picker.
            val dialog = ChatDialogFragment()
            dialog.bindCallback = ActionHandler(this, 8)
            dialog.showSafely(parentFragmentManager)
        } else {
            // The picker opens only after every requested permission is granted.
            openImagePicker()
        }
    }

    override fun initViewBinding(): AvatarFormBinding = AvatarFormBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        // Base setup runs first, so binding exists before the fields are filled.
        super.initView()
        // Opens with the held name and bio, so the save (which sends both) keeps the one left untouched.
        UserInfoHold.userInfo?.let { binding!!.nicknameInput.setText(it.userName); binding!!.introInput.setText(it.desc) }
        AppUtils2.setThrottledClick(binding!!.avatarImage) {
            // pickerMode is set before launching, because the permission result and the picked
            // image arrive later.
            pickerMode = 0
            mediaPermissionLauncher.launch(AppUtils2.getRequiredPermissions(false))
        }
        AppUtils2.setThrottledClick(binding!!.badgeImage) {
            pickerMode = 1
            mediaPermissionLauncher.launch(AppUtils2.getRequiredPermissions(false))
        }
    }

    /** One image, no video; the result goes to the host activity with request code 20000. */
    private fun openImagePicker() {
        // The result goes to requireActivity(), so this dialog must still be attached when the
        // picker opens.
        AppUtils2.buildRoute("/module_main/activity/CreateMediaActivity")
            .withInt("maxSelectImage", 1)
            .withInt("maxSelectVideo", -1)
            .navigation(requireActivity(), 20000)
    }

    fun show(manager: FragmentManager) = showIfNotAdded(manager)
}
