/*
 * A single Function3 that dispatches on caseId to four unrelated callbacks, casting the untyped
 * arguments and the target to the types each case expects. Case 0 gives grid span sizes, case 1
 * opens an order's detail screen, case 2 reloads product models, and any other id builds an
 * ImageCallback. A caseId that is paired with the wrong arguments fails at the casts with
 * ClassCastException.
 */
package app.ui.list

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ImageCallback
import app.common.AppUtils2
import app.adapter.OrderItemAdapter as ChatAdapter
import com.yang.module_main.data.OrderData
import com.yang.module_main.data.ProductModel
import com.yang.module_main.ui.activity.WareDetailActivity
import image.ImageKind
import media.ImageOwner
import multitype.MultiTypeAdapter
import welsaTro.OrderListFragment
import app.util.ListUtils

class ListFunction3(val target: Any, private val caseId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) =
        when (caseId) {
            0 -> {
                val layoutManager = p1 as GridLayoutManager
                val spanSizeLookup = p2 as GridLayoutManager.SpanSizeLookup
                val position = p3 as Int
                val adapter = target as MultiTypeAdapter
                val itemViewType = adapter.getItemViewType(position)
                // Header and footer view types fill the whole row, and other rows defer to the
                // wrapped lookup, so with spanCount 3 a header returns 3.
                if (null != adapter.headerTypes[itemViewType]) {
                    layoutManager.spanCount
                } else if (null != adapter.footerTypes[itemViewType]) layoutManager.spanCount else spanSizeLookup.getSpanSize(
                    position
                )
            }

            1 -> {
                val adapter = p1 as ChatAdapter
                val view  = p2 as View
                val pos = p3 as Int

                // When getOrNull yields null, the click is ignored.
                val data = ListUtils.getOrNull(pos, adapter.items) as OrderData?
                data?.let {
                    val fragment: OrderListFragment = target as OrderListFragment
                    fragment.orderId = data.orderId
                    AppUtils2.build("/module_main/activity/OrderDetailActivity")
                        .withString("orderId", data.orderId)
                        .navigation()
                }
                // Returning Unit gives every branch a value for the Any? result.
                Unit
            }

            2 -> {

                val pos = p1 as Int
                val model = p2 as ProductModel
                val pos2 = p3 as Int
                (target as WareDetailActivity).apply {
                    // Position 0 queries by the model's color as the type, and any other position
                    // queries by its description.
                    if (pos==0){
                        mViewModel.queryProductModelByType(productId,type = model.color)
                    }else{
                        mViewModel.queryProductModelByType(productId,description = model.description)
                    }
                }
                Unit
            }

            else -> {
                val type = p1 as ImageKind
                ImageCallback(p3,target as ImageOwner,type)
            }
        }

}
