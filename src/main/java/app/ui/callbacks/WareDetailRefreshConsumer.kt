/*
 * RxJava Consumer for WareDetailActivity that opens the choose-ware dialog on each emission.
 * Variants 0 and 1 pass 1 and any other variant passes 0.
 */
package app.ui.callbacks

import io.reactivex.rxjava3.functions.Consumer
import com.yang.module_main.ui.activity.WareDetailActivity

class WareDetailRefreshConsumer(
    private val activity: WareDetailActivity,
    private val variant: Int
) : Consumer<Unit> {

    override fun accept(unit: Unit) {
        when (variant) {
            0 -> activity.showChooseWareDialog(1)
            1 -> activity.showChooseWareDialog(1)
            else -> activity.showChooseWareDialog(0)
        }
    }
}
