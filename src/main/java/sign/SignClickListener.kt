package sign

import binding2.MineFragmentBinding
import io.reactivex.rxjava3.functions.Consumer
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_mine.viewmodel.MineViewModel

/**
 * Click on the sign row of the mine screen (lorveBex.MineFragment): sends the sign-in request. The result comes back
 * through MineViewModel.mUserSignData, whose observer updates the sign label.
 */
class SignClickListener(
    private val binding: MineFragmentBinding,
    private val fragment: BaseLazyFragment<MineFragmentBinding, MineViewModel>
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        // Only the request is sent here; the label changes once mUserSignData's observer receives
        // the result.
        fragment.mViewModel.sign()
    }
}
