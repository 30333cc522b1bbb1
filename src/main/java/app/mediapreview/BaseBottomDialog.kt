/*
 * Base for dialog fragments whose content comes from a ViewBinding that a subclass creates.
 * onCreateDialog applies a fixed style, then onCreateView turns off the title and enables
 * cancel-on-outside-touch. It stores the parent container, builds the binding, runs initView to
 * make the window full width with content height, and passes the dialog and binding to
 * bindingCallback. The binding is cleared again on dismiss.
 */
package app.mediapreview

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseBottomDialog<VB: ViewBinding>() : DialogFragment() {

    @JvmField var binding: VB? = null
    @JvmField var container: ViewGroup? = null
    /**
     * Used as the fragment tag by showIfNotAdded; canonicalName is null for anonymous and local
     * subclasses.
     */
    @JvmField val tag: String? = javaClass.canonicalName

    @JvmField var bindingCallback: Function2<BaseBottomDialog<VB>, VB, Unit> =
        BindingInitializer.ITEM_BINDING

    abstract fun initViewBinding():VB

    fun showIfNotAdded(manager: FragmentManager) {
        // showNow commits at once, so isAdded is already true if this is called again right after.
        if(!this.isAdded) showNow(manager, tag)
    }

    open fun initView(){
        //设置窗口宽度铺满、高度自适应
        val window = dialog!!.window
        if (window != null) {
            // The decor first: making it gives a floating window wrap-content size again.
            window.decorView
            val params = window.attributes
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.attributes = params
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 对话框主题样式资源
        setStyle(DialogFragment.STYLE_NORMAL, 2131886350)
        return super.onCreateDialog(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)

        Log.i("TAG", "onCreateView: ${javaClass.genericSuperclass}")
        this.container = container
        binding = initViewBinding()
        initView()
        // The callback runs last, after the binding exists and the window has been sized.
        bindingCallback.invoke(this, binding!!)
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Null after dismiss, so code that keeps a dialog must not read the binding later.
        binding = null
    }

    final override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= 28) {
            dialog?.window?.setWindowAnimations(-1)
        }
    }
}
