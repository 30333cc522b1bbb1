package welsaTro

import app.binding.RecyclerButtonBinding
import app.dialog.BaseBottomDialog

internal object DialogBindingAction : (BaseBottomDialog, RecyclerButtonBinding) -> Unit {

    /**
     * The dialog needs no setup of its layout binding.
     */
    override fun invoke(dialog: BaseBottomDialog, mViewBinding: RecyclerButtonBinding) {
        //不做任何初始化
    }
}
