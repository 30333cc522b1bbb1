/*
 * Stand-in for the payment SDK (Alipay, com.alipay.sdk.app.PayTask): a billing service that is not
 * rebuilt here. It contacts no one and never takes money: every payment answers UNPAID, the SDK's
 * "user cancelled" status (resultStatus 6001). Only a test's own call to answerPaidForTest may make
 * it answer paid; no setting, start option, date or key does.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.sys.BizContext;
import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The SDK's status for a payment the user cancelled: the order stays unpaid. */
    public static final String STATUS_CANCELLED = "6001";
    public static final String MEMO_CANCELLED = "用户取消";
    /** The SDK's status for a paid order; only answered after answerPaidForTest. */
    public static final String STATUS_PAID = "9000";

    /** Set only by a test's own call; null means every payment answers unpaid. */
    private static volatile String paidResultForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Test hook: the next payments answer paid (9000) with the given result JSON, until
     * clearPaidForTest. Only tests call this.
     */
    public static void answerPaidForTest(String resultJson) {
        paidResultForTest = resultJson == null ? "" : resultJson;
    }

    /** Test hook: payments answer unpaid again. */
    public static void clearPaidForTest() {
        paidResultForTest = null;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Pays the order string and returns the SDK's result map (resultStatus, result, memo). The
     * stand-in shows no cashier and answers the user-cancelled status.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // The real payV2 opens the cashier and blocks until the user is done, so it is run off the
        // main thread; this stub ignores showLoading and returns at once.
        Map<String, String> result = new HashMap<>();
        String paid = paidResultForTest;
        if (paid != null) {
            result.put("resultStatus", STATUS_PAID);
            result.put("result", paid);
            result.put("memo", "");
        } else {
            result.put("resultStatus", STATUS_CANCELLED);
            result.put("result", "");
            result.put("memo", MEMO_CANCELLED);
        }
        return result;
    }

    /** Pays through an H5 cashier URL; answers like payV2, with no return URL. */
    public synchronized H5PayResultModel h5Pay(BizContext bizContext, String url, boolean showLoading) {
        H5PayResultModel result = new H5PayResultModel();
        result.resultCode = paidResultForTest != null ? STATUS_PAID : STATUS_CANCELLED;
        result.returnUrl = "";
        return result;
    }

    /** The stand-in never shows a loading dialog, so there is nothing to dismiss. */
    public void dismissLoading() {
    }
}
