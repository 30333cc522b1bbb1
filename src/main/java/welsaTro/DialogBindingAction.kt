/*
 * A stateless bottom-dialog binding callback whose body does nothing, leaving the dialog and its
 * binding as inflated.
 */
package welsaTro

import app.binding.RecyclerButtonBinding
import app.mediapreview.BaseBottomDialog

internal object DialogBindingAction : (BaseBottomDialog<RecyclerButtonBinding>, RecyclerButtonBinding) -> Unit {

    override fun invoke(dialog: BaseBottomDialog<RecyclerButtonBinding>, mViewBinding: RecyclerButtonBinding) {
        //不做任何初始化
    }
}
