package app.mediapreview

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import app.common.AppUtils2
import app.ui.binding.ButtonBarBinding

class ChatDialogFragment() : BaseViewBindingFragment<ButtonBarBinding>() {

    /**
     * Permission prompt shown before picking photos: "去授权" asks for the media permissions
     * through [permissionLauncher], "取消" closes the prompt. The host opens the picker from the
     * launcher's result.
     */
    constructor(permissionLauncher: ActivityResultLauncher<Array<String>>) : this() {
        bindCallback = { _: ChatDialogFragment, binding: ButtonBarBinding ->
            binding.subtitleText.text = "申请权限"
            binding.titleText.text = AppUtils2.buildPermissionMessage(false)
            binding.primaryButton.text = "取消"
            binding.secondaryButton.text = "去授权"
            binding.primaryButton.setOnClickListener { dismiss() }
            binding.secondaryButton.setOnClickListener {
                permissionLauncher.launch(AppUtils2.getRequiredPermissions(false))
            }
        }
    }

    /**
     * The words and actions come from the caller (bindCallback), which a prompt that the framework
     * makes again (after a rotation or a restore) has not: that one closes at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun initViewBinding(): ButtonBarBinding {
        return ButtonBarBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        super.initView()
        AppUtils2.setThrottledClick(binding!!.iconImage) {
            dismiss()
        }
    }

    /**
     * Runs after the base onStart and replaces its full-width layout.
     */
    override fun onStart() {
        super.onStart()
        // If the dialog has no window, it is left unsized.
        val window = dialog!!.window ?: return
        val params = window.attributes
        // Width is 15/20 of the first screen dimension, e.g. 1080 px gives 810 px.
        window.setLayout(
            AppUtils2.getScreenSize(window.context)!![0] * 15 / 20,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.attributes = params
    }



}
