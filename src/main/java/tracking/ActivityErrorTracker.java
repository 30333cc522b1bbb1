package tracking;

import android.app.Activity;

import com.alipay.sdk.app.statistic.BizLogger;
import com.alipay.sdk.sys.BizContext;

/**
 * Records, for a failed step of the payment flow, in which state the activity was.
 */
public final class ActivityErrorTracker {
    private ActivityErrorTracker() {
    }

    public static void report(BizContext session, Activity activity, String step) {
        String state;
        if (activity == null) {
            // Null is checked first, so isFinishing is never called on null.
            state = "null";
        } else if (activity.isFinishing()) {
            state = "finishing";
        } else {
            state = "alive";
        }
        // Logged as "step|state", for example "pay|finishing".
        BizLogger.logEvent(session, "biz", "ActivityError", step + "|" + state);
    }
}
