package com.yang.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.PlayerControlsBinding
import com.hjq.shape.layout.ShapeLinearLayout
import com.yang.lib_common.R

/**
 * 列表条目：图标、标题、内容、右侧图片与箭头，底部分割线。标题可由布局的 android:text 给出。
 */
class ItemContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: PlayerControlsBinding

    init {
        // Inflated without attaching so the returned view is the layout root itself, which is cast
        // below and then added.
        val root = LayoutInflater.from(context).inflate(R.layout.view_item_content_view, this, false)
        mBinding = PlayerControlsBinding(
            root as ShapeLinearLayout,
            root.findViewById(R.id.ib_item_arrow),
            root.findViewById(R.id.iv_item_icon),
            root.findViewById(R.id.iv_item_image),
            root.findViewById(R.id.sll_item_content),
            root.findViewById(R.id.tv_item_title),
            root.findViewById(R.id.tv_item_content),
            root.findViewById(R.id.v_item_divider)
        )
        addView(root)

        // The row's title from android:text in the layout.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        // getText is null when the layout gives no android:text, which leaves the title empty.
        mBinding.titleText.text = typedArray.getText(0)
        // Recycled right after the one read. The TypedArray must not be used after this.
        typedArray.recycle()
    }

    /**
     * Text shown on the right of the row, before the arrow.
     */
    fun setRightContent(content: String) {
        mBinding.subtitleText.text = content
    }
}
