/*
 * Resets the add-ware specs list (mode 0) or the size list (any other mode) to one fresh row, then
 * refreshes the summary.
 */
package app.ui.callbacks

import app.common.AppUtils2
import com.google.gson.reflect.TypeToken
import com.yang.module_main.data.ProductModel
import com.yang.module_main.ui.activity.AddWareActivity

class AddWareResetAction(
   val activity: AddWareActivity,
   val mode: Int
) : () -> Unit {
   override fun invoke() {
      when (mode) {
         0 -> {
            // The fresh row is a ProductModel parsed from an empty JSON object, so JSON sets none
            // of its fields.
            activity.mAddSpecsAdapter.setItems(AppUtils2.gson.fromJson<ProductModel>("{}", (object : TypeToken<ProductModel>() {}).type))
            activity.refreshSummary()
         }
         else -> {
            activity.mAddSizeAdapter.setItems(AppUtils2.gson.fromJson<ProductModel>("{}", (object : TypeToken<ProductModel>() {}).type))
            activity.refreshSummary()
         }
      }
   }
}
