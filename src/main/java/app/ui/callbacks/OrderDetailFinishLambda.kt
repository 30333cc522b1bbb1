/*
 * Zero-argument callback that closes the order detail activity; case 0 and every other case id
 * both finish the activity and return Unit.
 */
package app.ui.callbacks

import com.yang.module_main.ui.activity.OrderDetailActivity
import kotlin.jvm.internal.Lambda

class OrderDetailFinishLambda(private val activity: OrderDetailActivity,private val caseId: Int) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                activity.finish()
                return Unit
            }
            else -> {
                activity.finish()
                return Unit
            }
        }
    }
}
