/*
 * Defines a two-argument callback that does no UI work. Invoking it only casts its arguments to
 * the types its kind expects, so a mismatched argument fails with ClassCastException.
 */
package app.ui.callbacks

import app.binding.RecyclerButtonBinding
import app.binding.ReasonDialogBinding
import app.binding.ScrollRefreshBinding
import app.mediapreview.BaseBottomDialog
import app.mediapreview.BaseViewBindingFragment

/**
 * 不做任何事的双参回调，只按 [kind] 对两个参数做类型转换：
 * 0、1、6 为 (Boolean, Int)；2、3 为底部对话框与其绑定；4、5 为居中对话框与其绑定。
 */
class DialogBindingAction private constructor(private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kinds 2 and 3 both expect a bottom dialog and differ only in the binding type for
            // the second argument.
            2 -> {
                (p1 as BaseBottomDialog<*>).let { dialog ->
                    p2 as RecyclerButtonBinding
                }
            }
            3 -> {
                (p1 as BaseBottomDialog<*>).let { dialog ->
                    p2 as ReasonDialogBinding
                }
            }
            4 -> {
                (p1 as BaseViewBindingFragment<*>).let { dialog ->
                    p2 as ScrollRefreshBinding
                }
            }
            5 -> {
                (p1 as BaseViewBindingFragment<*>).let { dialog ->
                    p2 as ScrollRefreshBinding
                }
            }
            else -> {
                // The else branch covers kinds 0, 1 and 6, the only other values built below. The
                // second argument may be any Number.
                p1 as Boolean
                (p2 as Number).toInt()
            }
        }
    }

    /**
     * Because the constructor is private, these seven shared instances are the only ones that
     * exist, and kind is their only state.
     */
    companion object {
        val noopBoolInt = DialogBindingAction(0)
        val noopBoolInt2 = DialogBindingAction(1)
        val bottomRecycler = DialogBindingAction(2)
        val bottomReason = DialogBindingAction(3)
        val centerScroll = DialogBindingAction(4)
        val centerScroll2 = DialogBindingAction(5)
        val noopDefault = DialogBindingAction(6)
    }
}
