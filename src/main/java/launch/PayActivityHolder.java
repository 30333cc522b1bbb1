package launch;

import android.app.Activity;

import com.alipay.sdk.sys.BizContext;

/**
 * What the payment flow needs to open the next screen: the activity that starts it, the payment
 * session (its context is the fallback when there is no activity) and the result status that a
 * waiting thread reads after being woken.
 */
public final class PayActivityHolder {
    public final Activity activity;
    public final BizContext session;
    /**
     * Volatile so the waiting thread sees the status that another thread wrote before waking it.
     */
    public volatile String status;

    public PayActivityHolder(Activity activity, BizContext session) {
        this.activity = activity;
        this.session = session;
    }
}
