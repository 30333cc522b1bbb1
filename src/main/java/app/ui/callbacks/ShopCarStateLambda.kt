/*
 * One-argument callbacks for the shop cart screen, chosen by caseId. Case 0 shows a newly loaded
 * cart list. Case 1 refreshes the error view from the current items. Case 2 removes checked rows
 * after a delete and leaves edit mode. Any other case reloads the cart when handed true.
 */
package app.ui.callbacks

import app.binding.ToolbarErrorBinding
import com.yang.module_main.data.ShopCarData
import com.yang.module_main.ui.activity.ShopCarActivity
import com.yang.module_main.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

class ShopCarStateLambda(private val activity: ShopCarActivity,private val caseId: Int) :
    Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (caseId) {
            0 -> {
                activity.mShopCarAdapter.submitList(p1 as List<ShopCarData>)
                // An empty cart always leaves edit mode, whatever mode it was in.
                if (p1.isEmpty()) {
                    activity.setEditMode(false)
                }
                // a list loaded outside edit mode shows the "多选" toggle and hides the edit bars
                else if (!activity.mShopCarAdapter.editMode) activity.setEditMode(false)
                activity.run { (mViewBinding as ToolbarErrorBinding).errorView.setEmptyStateByList(mShopCarAdapter.items) }
            }
            1 -> {
                activity.run { (mViewBinding as ToolbarErrorBinding).errorView.setStateByList(mShopCarAdapter.items) }
            }
            2 -> {
                p1 as Boolean
                // Rows are removed in place from the adapter's item list through the iterator,
                // which allows removal while looping; no new list is submitted here.
                val iterator = (activity.mShopCarAdapter.items as MutableList<ShopCarData>).iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().isCheck) {
                        iterator.remove()
                    }
                }
                // Selection and edit mode are reset after the removal, so the bars reflect the
                // shortened list.
                activity.setAllChecked(false)
                activity.setEditMode(false)
                activity.run { (mViewBinding as ToolbarErrorBinding).errorView.setEmptyStateByList(mShopCarAdapter.items) }
            }
            else -> {
                // Any value other than Boolean true, including false, does nothing.
                if (p1 == true) {
                    (activity.mViewModel as MainViewModel).queryShoppingCar()
                    activity.setEditMode(false)
                }
            }
        }
        return Unit
    }
}
