/*
 * Modal dialog fragment whose layout must contain an animation view, two buttons and two text
 * views. initViewBinding inflates the layout and checks each required child in turn, but
 * ButtonPairBinding keeps only the root and the two buttons. onStart sets the window width to
 * 16/20 of the value from getScreenSize and turns off both back-press and outside-touch
 * cancellation.
 */
package app.dynamic

import android.content.DialogInterface
import android.view.WindowManager
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.mediapreview.BaseViewBindingFragment
import app.binding.ButtonPairBinding
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import app.common.AppUtils2

/**
 * loading Dialog
 */
class LoadingDialog : BaseViewBindingFragment<ButtonPairBinding>() {

    // 手动绑定布局并校验必需控件
    override fun initViewBinding(): ButtonPairBinding {
        val view = layoutInflater.inflate(2131558515, container, false)
        // id is updated before each lookup, so the exception names the first child that is
        // missing. The two text views are checked but never stored.
        var id = 2131362242
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362242) != null) {
            id = 2131362553
            val button1 = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362553)
            if (button1 != null) {
                id = 2131362556
                val button2 = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362556)
                if (button2 != null) {
                    id = 2131362654
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362654) != null) {
                        id = 2131362710
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362710) != null) {
                            return ButtonPairBinding(view as ShapeLinearLayout, button1, button2)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            val context = window.context

            // 设置窗口宽高
            window.setLayout(
                AppUtils2.getScreenSize(context)[0] * 16 / 20,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            // 重新应用窗口属性
            window.attributes = params
        }

        getDialog()?.apply {
            // 设置是否可以取消
            setCancelable(false)
            // 设置触摸外围是否可以取消
            setCanceledOnTouchOutside(false)
        }
    }
}
