package androidx.camera.core.impl

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Long-press handler of list rows; [owner] is the screen holding the list and [kind] names the
 * list (23: the order rows of welsaTro.OrderListFragment). Every kind consumes the long press,
 * so a row does nothing on a long press and its click is not triggered.
 */
class doOdoO(val owner: Any, val kind: Int) : BaseQuickAdapter.OnItemLongClickListener<Any> {

    /**
     * Returning true marks the long press as handled for every owner, kind and position, and
     * nothing else runs.
     */
    override fun onLongClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int): Boolean {
        return true
    }
}
