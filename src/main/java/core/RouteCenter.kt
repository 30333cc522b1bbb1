package core

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard

/** ARouter's route table lookup, as RouterHelper calls it. */
object RouteCenter {
    /** Fills the postcard from its route (destination, type, provider); throws when none is found. */
    @JvmStatic
    fun complete(postcard: Postcard) {
        // Fills the postcard in place; call it before reading its destination.
        LogisticsCenter.completion(postcard)
    }
}
