/*
 * Stand-in for the payment SDK (Alipay, com.alipay.sdk.app.H5PayCallback): receives the result of
 * an H5 payment. The stand-in's payments answer unpaid (see PayTask).
 */
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
