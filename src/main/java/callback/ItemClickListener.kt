package callback

import androidx.fragment.app.Fragment
import app.common.AppUtils2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Click of a screen's entry; kind picks the action. Kind 22 (the mine screen's login button)
 * opens the login page; other kinds do nothing.
 */
class ItemClickListener(
    private val fragment: Fragment,
    private val kind: Int
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        when (kind) {
            // requireContext throws if the fragment is detached when the click arrives. Kinds
            // other than 22 are ignored.
            22 -> AppUtils2.navigateToLogin(fragment.requireContext())
        }
    }
}
