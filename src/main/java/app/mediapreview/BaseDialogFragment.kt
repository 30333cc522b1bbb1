/*
 * Base class for dialog fragments that build their content from a ViewBinding. onCreateView stores
 * the container, asks the subclass for its binding, runs initView, then hands the fragment and
 * binding to bindCallback and returns the binding's root. onViewCreated then runs initData, and
 * both methods are final so subclasses cannot change this order. onStart makes the window
 * transparent and full screen width, with a height chosen by windowHeightMode, and lets outside
 * taps cancel it. onDismiss drops the binding.
 */
package app.mediapreview

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.common.AppUtils2

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    var binding: VB? = null

    protected var container: ViewGroup? = null

    /**
     * Used as the fragment tag in showSafely; it is null for anonymous or local subclasses.
     */
    private val canonicalName: String? = this::class.java.canonicalName

    // ViewBinding创建后的回调
    // Set by callers to a Function2 of the concrete dialog and its binding type.
    var bindCallback: Function2<*, *, *> =
        BindingInitializer.DIALOG_BINDING // 默认空实现


    /**
     * @return 初始化ViewBinding实例（必须由子类实现）
     */
    abstract fun initViewBinding(): VB?

    protected open val windowHeightMode: Int
        /**
         * 窗口高度模式
         * @return 0表示WRAP_CONTENT，其他值表示MATCH_PARENT
         */
        get() {
            return 0
        }

    /**
     * 显示Dialog，避免重复显示
     * @param fragmentManager Fragment管理者
     */
     fun showSafely(fragmentManager: FragmentManager) {
        // Once shown, isAdded stays true until the fragment is removed, so a repeated call is
        // ignored. showNow commits at once, so a second call right after the first is already
        // blocked.
        if (!isAdded) {
            showNow(fragmentManager, canonicalName)
        }
    }

    /**
     * 初始化Dialog内容（可选实现）
     */
    open fun initView() {
        // 默认空实现，供子类重写
    }

    /**
     * 初始化数据（可选实现）
     */
    open fun initData() {
        // 默认空实现，供子类重写
    }

    /**
     * 创建Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    // 用final修饰父类主流程方法（禁止重写）
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept so a subclass's initViewBinding can inflate against the parent.
        this.container = container
        // 固定流程：先初始化ViewBinding，再初始化视图
        binding = initViewBinding()
        // initView runs after binding is set, so subclasses may use binding there; bindCallback
        // runs after initView, so text or listeners it sets win over those set in initView.
        initView()
        // The unchecked cast lets a callback typed for the concrete dialog and binding be called
        // here; a mismatched callback fails with ClassCastException at run time. binding!! throws
        // if initViewBinding returned null.
        @Suppress("UNCHECKED_CAST")
        (bindCallback as (BaseDialogFragment<VB>, VB) -> Unit).invoke(this, binding!!) // 触发Binding初始化回调
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After dismiss the binding is null, so code that reads binding!! must not run on a
        // dismissed dialog.
        binding = null // 释放Binding引用
    }

    override fun onStart() {
        super.onStart()
        // 统一设置Dialog窗口属性
        val dialog = getDialog()
        val window: Window? = dialog!!.getWindow()
        if (window != null) {
            val layoutParams: WindowManager.LayoutParams = window.getAttributes()
            window.setBackgroundDrawableResource(android.R.color.transparent) // 透明背景
            // The width is the first value from getScreenSize times 1.0, so it is the full width:
            // 1080 gives 1080. Height mode 0 gives WRAP_CONTENT; any other value gives
            // MATCH_PARENT.
            window.setLayout(
                (AppUtils2.getScreenSize(window.context)!![0] * 1.0f).toInt(),
                if (windowHeightMode == 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setAttributes(layoutParams)
            getDialog()?.setCanceledOnTouchOutside(true)//外部点击取消
        }
    }

    // 用final修饰，禁止子类修改数据初始化逻辑（流程锁定）
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 固定流程：先初始化视图，再初始化数据
        initData()
    }

}
