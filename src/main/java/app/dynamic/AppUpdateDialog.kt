/*
 * Shows an app-update prompt whose content comes from a JSON string passed in the fragment
 * arguments under "data". initData parses that string into appVersion. initView wires one button
 * that dismisses the prompt and another that hands appVersion to AppUtils2.updateApp. onStart
 * sizes the dialog window and, for a forced version, turns off cancelling by back press and by
 * touching outside.
 */
package app.dynamic

import android.content.DialogInterface
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.AppVersionData
import app.mediapreview.BaseViewBindingFragment
import app.binding.ShapeLinearBinding
import app.common.AppUtils2
import app.common.setThrottledClick

class AppUpdateDialog : BaseViewBindingFragment<ShapeLinearBinding>() {
    var versionJson: String = ""
    var appVersion: AppVersionData? = null

    /** The parsed version (same as appVersion); null when none was passed. */
    val versionData: AppVersionData?
        get() = appVersion

    override fun initData() {
        arguments?.apply {
            // Using versionJson as the default keeps its current value when the arguments lack
            // "data".
            versionJson = getString("data",versionJson)
        }
        // An empty string skips parsing, so appVersion stays null and the force check in onStart
        // does nothing.
        if (versionJson.isNotEmpty()) {
            appVersion =
                AppUtils2.gson.fromJson<AppVersionData>(versionJson,object : TypeToken<AppVersionData?>() {}.type)
        }
    }

    override fun initView() {
        super.initView()
        binding!!.apply {
            firstButton.setThrottledClick {
                dismiss()
            }
            secondButton.setThrottledClick {
                // The update button needs a parsed version, because appVersion is read with !!
                // here.
                AppUtils2.updateApp(appVersion!!, requireActivity())
                appVersion?.let {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun initViewBinding(): ShapeLinearBinding {
        return ShapeLinearBinding.inflate(layoutInflater, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.apply {
            val window = this.window
            if (window != null) {
                val params = window.attributes
                // Dialog width is 80% of the screen width
                window.apply {
                    // Multiplying before dividing keeps the integer math exact, so a 1080 px wide
                    // screen gives 1080 * 16 / 20 = 864 px.
                    setLayout(AppUtils2.getScreenSize(context)[0] * 16 / 20, ViewGroup.LayoutParams.WRAP_CONTENT)
                    attributes = params
                }
            }

            // A forced update cannot be dismissed by the user
            appVersion?.apply {
                setCancelable(!this.force)
                setCanceledOnTouchOutside(!this.force)
            }

        }
    }
}
