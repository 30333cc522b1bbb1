package com.yang.lib_common.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dynamic.LoadingDialog
import app.common.applyStoredTheme
import app.livebus.Callbacks
import com.alibaba.android.arouter.launcher.ARouter
import com.yang.lib_common.viewmodel.BaseViewModel
import app.util.ToastUtil
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen: VB is the screen's view binding, VM its view model.
 *
 * onCreate: the binding is made by [initViewBinding] and set as the content view, the view
 * model is made for the VM class, the UI events of [initUIChangeLiveData] are observed, then
 * [initData], [initView] and [initViewModel] run in that order.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    val TAG: String = javaClass.simpleName


    /**
     * Set in onCreate before any init hook runs. Reading it earlier throws.
     */
    lateinit var mViewBinding: VB

    /**
     * Assigned before initUIChangeLiveData is called, so that hook may return the view model's
     * events.
     */
    lateinit var mViewModel: VM

    /**
     * Shown on the view model's showDialog event and dropped on its dismissDialog event.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * The screen's binding. By default the VB class's static inflate(LayoutInflater).
     */
    open fun initViewBinding(): ViewBinding? =
        typeArgument(javaClass, BaseActivity::class.java, 0)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ViewBinding

    /**
     * The UI events (loading dialog, finish, navigation) this screen follows; null follows none.
     */
    open fun initUIChangeLiveData(): Callbacks? = null

    abstract fun initData()

    abstract fun initView()

    /**
     * Observers of the view model's data.
     */
    abstract fun initViewModel()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the window and the inflated views use the stored theme.
        applyStoredTheme()
        super.onCreate(savedInstanceState)
        // The default lookup needs VB fixed by a subclass's type arguments; otherwise override
        // initViewBinding.
        mViewBinding = initViewBinding() as VB
        setContentView(mViewBinding.root)
        // The view model lives in this activity's store. Its class needs a constructor taking the
        // application.
        mViewModel = ViewModelProvider(this, ApplicationViewModelFactory(application))
            .get(typeArgument(javaClass, BaseActivity::class.java, 1) as Class<VM>)
        // Observers are registered before initData, which may already send loading events.
        registerUIChange(initUIChangeLiveData())
        initData()
        initView()
        initViewModel()
    }

    private fun registerUIChange(uc: Callbacks?) {
        if (uc == null) {
            return
        }
        // callback1: show the loading dialog with a text; callback2: dismiss it
        uc.callback1.observe(this, Observer<Any?> { showLoading(it?.toString() ?: "") })
        uc.callback2.observe(this, Observer<Any?> { dismissLoading() })
        // callback3: open the route path; callback4: finish this screen
        uc.callback3.observe(this, Observer<Any?> { ARouter.getInstance().build(it as String).navigation(this) })
        uc.callback4.observe(this, Observer<Any?> { finish() })
    }

    /**
     * Shows the loading dialog (once); a non-empty text is shown to the user as well.
     */
    fun showLoading(content: String) {
        // The text is toasted on every call; only the dialog is limited to one.
        if (content.isNotEmpty()) {
            ToastUtil.show(content)
        }
        // Repeated show calls never stack dialogs.
        if (mLoadingDialog == null) {
            val dialog = LoadingDialog()
            mLoadingDialog = dialog
            dialog.showSafely(supportFragmentManager)
        }
    }

    fun dismissLoading() {
        // allowingStateLoss lets the dismiss also run after onSaveInstanceState.
        mLoadingDialog?.dismissAllowingStateLoss()
        mLoadingDialog = null
    }

    fun showToast(msg: String) {
        ToastUtil.show(msg)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so no dialog outlives the screen.
        dismissLoading()
        super.onDestroy()
    }
}

/**
 * The class given as type argument [index] where [owner] extends [base] directly.
 */
internal fun typeArgument(owner: Class<*>, base: Class<*>, index: Int): Class<*> {
    // Walks up from the concrete class until base appears with its type arguments.
    var type = owner.genericSuperclass
    while (!(type is ParameterizedType && type.rawType == base)) {
        // Throws if base never appears in the superclass chain.
        type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    val argument = type.actualTypeArguments[index]
    // A generic argument such as List<String> yields its raw class List.
    return (if (argument is ParameterizedType) argument.rawType else argument) as Class<*>
}

/**
 * Makes view models through their one-argument constructor taking the application (declared as
 * Application or as the app's own Application class).
 */
internal class ApplicationViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // first throws NoSuchElementException when no constructor takes exactly one parameter that
        // accepts the application.
        val constructor = modelClass.constructors.first {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(application)
        }
        return constructor.newInstance(application) as T
    }
}
