/*
 * Consumer that, on each emission, runs the toolbar's back callback for type 0 or its
 * right-content callback for any other type, if one is set, then finishes the host; the context
 * must be an Activity or the cast throws.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Context
import com.yang.lib_common.widget.CommonSearchToolBar
import io.reactivex.rxjava3.functions.Consumer

class SearchToolBarCallback(
    private val toolBar: CommonSearchToolBar,
    private val context: Context,
    private val type: Int,
) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        when(type){
            0 -> {
                toolBar.imageBackCallBack?.invoke()
                (context as Activity).finish()
            }

            else -> {
                toolBar.rightContentCallBack?.invoke()
                (context as Activity).finish()
            }
        }
    }
}
