/*
 * Stand-in for the payment SDK's call context (Alipay, com.alipay.sdk.sys): the context, the pay
 * info and the API name of one SDK call, used to tag the SDK's log lines.
 */
package com.alipay.sdk.sys;

import android.content.Context;

public class BizContext {
    public final Context context;
    public final String payInfo;
    public final String apiName;

    public BizContext(Context context, String payInfo, String apiName) {
        this.context = context;
        this.payInfo = payInfo;
        this.apiName = apiName;
    }
}
