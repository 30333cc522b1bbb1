package com.yang.lib_common.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.chat.ui.ChatClickHandler
import app.ui.binding.EditorBinding
import app.ui.listeners.EditClearClickListener
import app.ui.listeners.FocusVisibilityListener
import app.ui.listeners.SearchTextWatcher
import com.hjq.shape.layout.ShapeLinearLayout
import com.yang.lib_common.R

/**
 * 输入框：带清除按钮，密码输入时带显示/隐藏密码按钮。
 * 读取 android:hint 与 android:inputType。
 */
class CustomEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: EditorBinding

    /** 密码是否以明文显示 */
    var isPasswordVisible: Boolean = false

    init {
        // Inflated without attaching so the returned view is the layout root itself, which is cast
        // to ShapeLinearLayout below and then added by addView.
        val root = LayoutInflater.from(context).inflate(R.layout.view_custom_edit_view, this, false)
        mBinding = EditorBinding(
            root as ShapeLinearLayout,
            root.findViewById(R.id.iv_edit_icon),
            root.findViewById(R.id.iv_password),
            root.findViewById(R.id.sll_edit_content),
            root.findViewById(R.id.et_input),
            root.findViewById(R.id.iv_clear)
        )
        addView(root)

        // Sorted ascending, as obtainStyledAttributes requires.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint, android.R.attr.inputType))
        mBinding.editText.hint = typedArray.getText(0)
        // A layout without android:inputType gets plain text.
        val inputType = typedArray.getInt(1, InputType.TYPE_CLASS_TEXT)
        // The TypedArray is recycled once both values are read and must not be touched after this.
        typedArray.recycle()
        mBinding.editText.inputType = inputType
        // Only the variation bits are compared, so text and number passwords both show the toggle.
        // For example, textPassword (0x81) masks to 0x80, which is TYPE_TEXT_VARIATION_PASSWORD.
        val variation = inputType and InputType.TYPE_MASK_VARIATION
        if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
            mBinding.previewImage.visibility = View.VISIBLE
            mBinding.previewImage.setImageResource(R.drawable.pwd_hint_icon)
        }

        mBinding.trailingIcon.setOnClickListener(EditClearClickListener(this, 0))
        mBinding.previewImage.setOnClickListener(ChatClickHandler(this, mBinding, 2))
        mBinding.editText.onFocusChangeListener = FocusVisibilityListener(mBinding, 0)
        mBinding.editText.addTextChangedListener(SearchTextWatcher(mBinding, 0))
    }

    /** The text typed in the input. */
    val text: String
        get() = mBinding.editText.text.toString()

    fun setText(text: CharSequence?) {
        mBinding.editText.setText(text)
    }
}
