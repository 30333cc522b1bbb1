package navigation

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import router.RouterCore

/**
 * Result of the interceptor chain for one navigation: continue starts the destination, interrupt
 * tells the caller's callback.
 */
class InterceptionCallback(
    private val core: RouterCore,
    private val requestCode: Int,
    private val callback: NavigationCallback?,
    private val postcard: Postcard
) : InterceptorCallback {
    override fun onContinue(postcard: Postcard) {
        // RouterCore.navigate marks the postcard green-channel, so continuing does not run the
        // interceptor chain a second time.
        core.navigate(postcard, requestCode, callback)
    }

    override fun onInterrupt(exception: Throwable?) {
        // The caller's callback may be null; then only the log records the interruption.
        callback?.onInterrupt(postcard)
        RouterCore.logger.info("ARouter::", "Navigation failed, termination by interceptor : " + exception?.message)
    }
}
