/*
 * Observer for the evaluate screen's order list. It keeps only orders whose orderStatus is 3, logs
 * them as JSON, submits them to the adapter, and then calls closeListCanSlide on the list.
 */
package app.ui.callbacks

import android.util.Log
import app.binding.ButtonListBinding
import com.google.gson.reflect.TypeToken
import app.common.AppUtils2
import com.yang.module_main.data.OrderData
import com.yang.module_main.ui.activity.WareEvaluateActivity
import kotlin.jvm.internal.Lambda

class WareEvaluateLambda(private val activity: WareEvaluateActivity) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        p1 as List<OrderData>
        val data = p1.filter { it.orderStatus == 3 }
        Log.i(activity.TAG, "initViewModel: ${AppUtils2.gson.toJson(data, object : TypeToken<List<OrderData>>() {}.type)}")
        activity.mWareEvaluateAdapter.submitList(data)
        // Posting to the RecyclerView runs closeListCanSlide after its queued work, which includes
        // the layout for the newly submitted list.
        activity.run { (mViewBinding as ButtonListBinding).recyclerView.post { closeListCanSlide() } }
        return Unit
    }
}
