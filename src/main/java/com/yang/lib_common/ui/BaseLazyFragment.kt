package com.yang.lib_common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dynamic.LoadingDialog
import app.livebus.Callbacks
import com.alibaba.android.arouter.launcher.ARouter
import com.yang.lib_common.viewmodel.BaseViewModel
import app.util.ToastUtil

/**
 * Base of every page fragment: VB is the page's view binding, VM its view model.
 *
 * The binding is made by [initViewBinding] in onCreateView ([container] is the parent it may
 * inflate against). Once the view exists the view model is made, the UI events of
 * [initUIChangeLiveData] are observed, then [initView] and [initViewModel] run. [initData] runs
 * lazily, on the first onResume, that is when the page is first visible.
 */
abstract class BaseLazyFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    val TAG: String = javaClass.simpleName


    /**
     * Set in onCreateView, before onViewCreated runs any init hook.
     */
    lateinit var mViewBinding: VB

    lateinit var mViewModel: VM

    /**
     * The parent given to onCreateView.
     */
    protected var container: ViewGroup? = null

    /**
     * True until initData has run once.
     */
    private var isFirstLoad = true

    private var mLoadingDialog: LoadingDialog? = null

    abstract fun initViewBinding(): ViewBinding?

    /**
     * The UI events (loading dialog, finish, navigation) this page follows; null follows none.
     */
    open fun initUIChangeLiveData(): Callbacks? = null

    abstract fun initData()

    abstract fun initView()

    /**
     * Observers of the view model's data.
     */
    abstract fun initViewModel()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored before initViewBinding runs, so the binding can inflate against the parent.
        this.container = container
        mViewBinding = initViewBinding() as VB
        return mViewBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, not the activity, so each page instance gets its own view model.
        mViewModel = ViewModelProvider(this, ApplicationViewModelFactory(requireActivity().application))
            .get(typeArgument(javaClass, BaseLazyFragment::class.java, 1) as Class<VM>)
        registerUIChange(initUIChangeLiveData())
        initView()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Never reset when the view is recreated, so initData runs once per fragment instance.
        if (isFirstLoad) {
            isFirstLoad = false
            initData()
        }
    }

    private fun registerUIChange(uc: Callbacks?) {
        if (uc == null) {
            return
        }
        // callback1: show the loading dialog with a text; callback2: dismiss it
        uc.callback1.observe(this, Observer<Any?> { showLoading(it?.toString() ?: "") })
        uc.callback2.observe(this, Observer<Any?> { dismissLoading() })
        // callback3: open the route path; callback4: finish the host screen
        uc.callback3.observe(this, Observer<Any?> { ARouter.getInstance().build(it as String).navigation(requireContext()) })
        // Finishes the host activity. requireActivity throws if the fragment is detached.
        uc.callback4.observe(this, Observer<Any?> { requireActivity().finish() })
    }

    /**
     * Same rules as in BaseActivity: the text is toasted on every call, the dialog shown only
     * once.
     */
    private fun showLoading(content: String) {
        if (content.isNotEmpty()) {
            ToastUtil.show(content)
        }
        if (mLoadingDialog == null) {
            val dialog = LoadingDialog()
            mLoadingDialog = dialog
            // On the child fragment manager, so the dialog belongs to this page.
            dialog.showSafely(childFragmentManager)
        }
    }

    private fun dismissLoading() {
        mLoadingDialog?.dismissAllowingStateLoss()
        mLoadingDialog = null
    }

    override fun onDestroyView() {
        // Dropped with the view, so a page that is returned to later starts without a dialog.
        dismissLoading()
        super.onDestroyView()
    }
}
