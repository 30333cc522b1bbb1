/*
 * No-argument action for the publish-dynamic screen. Kind selects one of two effects on the
 * activity's binding or view model.
 */
package app.ui.callbacks

import com.yang.module_main.ui.activity.PublishDynamicActivity

/**
 * 发布动态页的无参回调：kind=0 隐藏 bottomLayout；其余 kind 调
 * `queryUserCompleteOrder(1)`。
 */
class PublishDynamicAction(
    private val activity: PublishDynamicActivity,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // GONE removes the layout from the measure pass, not just from view.
            0 -> activity.mViewBinding.bottomLayout.visibility = android.view.View.GONE
            else -> activity.mViewModel.queryUserCompleteOrder(1)
        }
    }
}
