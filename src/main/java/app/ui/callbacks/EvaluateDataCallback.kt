/*
 * Applies the result of an evaluation load to the detail screen's refresh layout, list adapter and
 * error view.
 */
package app.ui.callbacks

import app.binding.ErrorSmartRefreshBinding as WareEvaluateDetailBinding
import app.common.AppUtils2
import com.yang.module_main.ui.activity.WareEvaluateDetailActivity

class EvaluateDataCallback(val activity: WareEvaluateDetailActivity, val mode: Int) : (Any) -> Unit {
    // Mode 0 handles loaded evaluations, any other mode a failed load
    override fun invoke(value: Any) {
        // On failure, refresh and load-more are both ended because either may be running, and the
        // error view gets the items already shown.
        when (mode) {
            0 -> {
                // The value must be a List or the cast throws; the error view is told after the
                // adapter update, so it sees the new items.
                AppUtils2.updateRefreshState((activity.mViewBinding as WareEvaluateDetailBinding).smartRefreshLayout, value as List<*>,
                    activity.mWareEvaluateDetailAdapter)
                (activity.mViewBinding as WareEvaluateDetailBinding).errorView.onDataLoaded(activity.mWareEvaluateDetailAdapter.items)
            }
            else -> {
                (activity.mViewBinding as WareEvaluateDetailBinding).smartRefreshLayout.finishRefresh()
                (activity.mViewBinding as WareEvaluateDetailBinding).smartRefreshLayout.finishLoadMore()
                (activity.mViewBinding as WareEvaluateDetailBinding).errorView.onLoadFailed(activity.mWareEvaluateDetailAdapter.items)
            }
        }
    }
}
