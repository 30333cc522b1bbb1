/*
 * Handles taps on the load-state view. Both modes first show Loading on the owner. Mode 0 then
 * calls onRetry and any other mode calls onRefresh; with a null callback, only the shown state
 * changes.
 */
package app.adapter2

import android.view.View
import app.paging.loadstate.LoadStates

class LoadStateClickListener(val owner: ActionListener, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                owner.showLoadState(LoadStates.Loading)
                owner.callback?.onRetry()
            }

            else -> {
                owner.showLoadState(LoadStates.Loading)
                owner.callback?.onRefresh()
            }
        }
    }
}
