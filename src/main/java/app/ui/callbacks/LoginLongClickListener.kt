package app.ui.callbacks

import android.view.View
import com.yang.module_main.ui.activity.LoginActivity

/**
 * Returning true consumes every long press, so the view's default long-press handling never runs.
 */
class LoginLongClickListener(
    private val activity: LoginActivity
) : View.OnLongClickListener {

    /**
     * Called when a view has been clicked and held.
     *
     * @param v The view that was clicked and held.
     *
     * @return true if the callback consumed the long click, false otherwise.
     */
    override fun onLongClick(v: View): Boolean {
        // 长按只消费事件
        return true
    }

}
