package com.yang.lib_common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.AppUtils2
import app.ui.binding.ProfileHeaderBinding
import app.ui.listeners.ToolBarClickCallback
import com.yang.lib_common.R

/**
 * 通用标题栏：返回、居中标题、右侧文字、搜索与添加图标。
 * mBinding: coverImage 返回, nameText 标题, bioText 右侧文字, badgeImage 搜索, avatarImage 添加。
 */
class CommonToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: ProfileHeaderBinding

    /** 返回点击；为空时关闭所在的 Activity。 */
    var imageBackCallBack: (() -> Unit)? = null

    /** 搜索图标点击；设置后显示搜索图标。 */
    var imageSearchCallBack: (() -> Unit)? = null
        set(value) {
            field = value
            mBinding.badgeImage.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    /** 添加图标点击；设置后显示添加图标。 */
    var imageAddCallBack: (() -> Unit)? = null
        set(value) {
            field = value
            mBinding.avatarImage.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    /** 右侧文字点击；设置后显示右侧文字。 */
    var tVRightCallBack: (() -> Unit)? = null
        set(value) {
            field = value
            setRightContentVisible(value != null)
        }

    init {
        // Not attached yet, so the root can be wrapped in the binding before addView.
        val root = LayoutInflater.from(context).inflate(R.layout.view_common_tool_bar, this, false)
        // Arguments must follow the binding constructor's order. The class comment lists which
        // view each field holds.
        mBinding = ProfileHeaderBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.cl_tool_bar),
            root.findViewById(R.id.iv_add),
            root.findViewById(R.id.iv_back),
            root.findViewById(R.id.iv_search),
            root.findViewById(R.id.tv_title),
            root.findViewById(R.id.tv_right_content),
            root.findViewById(R.id.tv_left_content)
        )
        addView(root)
        // With null attrs nothing is read, and both texts stay unset.
        context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar).apply {
            setCenterContent(getText(R.styleable.CommonToolBar_centerContent))
            // A right text set in XML is shown even without tVRightCallBack.
            getText(R.styleable.CommonToolBar_rightContent)?.let { mBinding.bioText.text = it; setRightContentVisible(true) }
            // Recycled after the last read; the TypedArray must not be used afterwards.
            recycle()
        }
        // Not throttled, unlike the other icons.
        mBinding.coverImage.setOnClickListener {
            val callBack = imageBackCallBack
            if (callBack != null) {
                callBack()
            } else {
                (context as? Activity)?.finish()
            }
        }
        // Throttled clicks. Index 0 is passed for search, 1 for the right text and 2 for add.
        AppUtils2.throttleClicks(mBinding.badgeImage).subscribe(ToolBarClickCallback(this, 0))
        AppUtils2.throttleClicks(mBinding.bioText).subscribe(ToolBarClickCallback(this, 1))
        AppUtils2.throttleClicks(mBinding.avatarImage).subscribe(ToolBarClickCallback(this, 2))
    }

    /**
     * Replaces the default of finishing the activity.
     */
    fun setOnBackClick(callBack: () -> Unit) {
        imageBackCallBack = callBack
    }

    /** 设置居中标题 */
    fun setCenterContent(content: CharSequence?) {
        mBinding.nameText.text = content
    }

    /**
     * Changes visibility only. Setting tVRightCallBack to null hides the text again, even text set
     * in XML.
     */
    fun setRightContentVisible(visible: Boolean) {
        mBinding.bioText.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
