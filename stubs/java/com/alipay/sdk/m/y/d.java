/*
 * Stand-in for the payment SDK's H5 cashier window (Alipay, com.alipay.sdk.m.y.d): the container
 * that shows the current web page window (see e) and its call context.
 */
package com.alipay.sdk.m.y;

import android.app.Activity;

import com.alipay.sdk.sys.BizContext;

public class d extends c {
    public final BizContext bizContext;
    /** The window on top, null until one is shown. */
    public e window;
    /** True while a window slides in or out. */
    public boolean animating;

    public d(Activity activity, BizContext bizContext) {
        super(activity);
        this.bizContext = bizContext;
    }

    /** Back button: goes back in the page history, or closes the cashier when there is none. */
    public void goBack() {
        if (window != null && window.getWebView().canGoBack()) {
            window.getWebView().goBack();
        } else {
            activity.finish();
        }
    }
}
