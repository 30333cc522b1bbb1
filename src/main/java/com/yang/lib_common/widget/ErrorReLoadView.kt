/*
 * Shows a status panel over its content for the loading, error, empty and not-logged-in states,
 * and hides it in the NORMAL state. The panel comes from a lazily inflated binding, is added as a
 * child in onFinishInflate and starts in LOADING. The helper methods turn a count, a list or the
 * login status into one of these states, and all of them go through setState. A click on
 * contentLayout runs the replaceable onClick callback.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SplitLayoutBinding as ErrorReLoadBinding
import com.yang.lib_common.R
import app.common.AppUtils2
import app.ui.listeners.LoadState2

class ErrorReLoadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching; onFinishInflate adds its rootLayout to this view.
     */
    val mBinding: ErrorReLoadBinding by lazy { ErrorReLoadBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        // The lambda reads onClick when the click happens, so assigning onClick later still takes
        // effect, even though this init block runs before onClick's initializer.
        mBinding.contentLayout.setOnClickListener {
            onClick()
        }
    }


    /**
     * Zero and negative counts both give ERROR.
     */
    fun setStateByCount(count: Int) {
        if (count > 0) {
            setState(LoadState2.NORMAL)
        } else {
            setState(LoadState2.ERROR)
        }
    }

    /**
     * Null and empty both count as no data and give ERROR, not EMPTY; setEmptyStateByList is the
     * EMPTY variant.
     */
    fun setStateByList(dataList: List<*>?) {
        if (dataList.isNullOrEmpty()) {
            setState(LoadState2.ERROR)
        } else {
            setState(LoadState2.NORMAL)
        }
    }

    /**
     * Logged in gives LOADING, since content is expected to load next; otherwise the login prompt
     * is shown.
     */
    fun updateLoginState() {
        if (AppUtils2.isLoggedIn()) {
            setState(LoadState2.LOADING)
        } else {
            setState(LoadState2.NOT_LOGIN)
        }
    }

    /**
     * Every state except NORMAL makes rootLayout visible. NORMAL only hides rootLayout and leaves
     * the columns and animation as they were, so the next non-NORMAL state sets them again.
     */
    fun setState(state: LoadState2) {
        when (state) {
            LoadState2.LOADING -> {
                mBinding.leftColumn.visibility = View.VISIBLE
                mBinding.rightColumn.visibility = View.GONE
                // LOADING uses leftColumn and stops the animation, while the three message states
                // use rightColumn, play it, and set the text and its color.
                mBinding.animationView.cancelAnimation()
                mBinding.rootLayout.visibility = View.VISIBLE
            }

            LoadState2.ERROR -> {
                mBinding.rightColumn.visibility = View.VISIBLE
                mBinding.leftColumn.visibility = View.GONE
                mBinding.animationView.playAnimation()
                mBinding.rootLayout.visibility = View.VISIBLE
                mBinding.statusText.setText("哎呀，出错了～点击重试一下")
                mBinding.statusText.setTextColor(context.getColor(R.color.c_FF666666))
            }

            LoadState2.NORMAL -> {
                mBinding.rootLayout.visibility = View.GONE
            }

            LoadState2.EMPTY -> {
                mBinding.rightColumn.visibility = VISIBLE
                mBinding.leftColumn.visibility = View.GONE
                mBinding.animationView.playAnimation()
                mBinding.rootLayout.visibility = View.VISIBLE
                mBinding.statusText.setText("这里空空如也～")
                mBinding.statusText.setTextColor(context.getColor(R.color.c_FF666666))
            }

            LoadState2.NOT_LOGIN -> {
                mBinding.rightColumn.visibility = VISIBLE
                mBinding.leftColumn.visibility = View.GONE
                mBinding.animationView.playAnimation()
                mBinding.rootLayout.visibility = View.VISIBLE
                mBinding.statusText.setText("登录后解锁更多精彩内容")
                mBinding.statusText.setTextColor(context.getColor(R.color.c_FF666666))
            }
        }
    }

    fun setEmptyStateByList(dataList: List<*>?) {
        if (dataList.isNullOrEmpty()) {
            setState(LoadState2.EMPTY)
        } else {
            setState(LoadState2.NORMAL)
        }
    }

    /**
     * After a page came back: the list shown (all pages so far) decides EMPTY or NORMAL.
     */
    fun onDataLoaded(dataList: List<*>?) {
        setEmptyStateByList(dataList)
    }

    /**
     * After a failed load: ERROR only when nothing is shown yet; loaded rows stay visible.
     */
    fun onLoadFailed(dataList: List<*>?) {
        setStateByList(dataList)
    }

    /** After the list changed (loaded, added, removed): EMPTY or NORMAL from what it now holds. */
    fun updateState(dataList: List<*>?) = onDataLoaded(dataList)

    /** After a failed load; same as onLoadFailed. */
    fun showError(dataList: List<*>?) = onLoadFailed(dataList)

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(mBinding.rootLayout)
        // Starts in LOADING until a caller reports data, a failure or the login state.
        setState(LoadState2.LOADING)
    }

    var onClick: () -> Unit = {}

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
