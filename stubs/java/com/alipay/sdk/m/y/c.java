/*
 * Stand-in for the payment SDK's H5 cashier window (Alipay, com.alipay.sdk.m.y.c): the base of the
 * view that holds the cashier web pages inside the SDK's activity. It loads nothing by itself.
 */
package com.alipay.sdk.m.y;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class c extends FrameLayout {
    public final Activity activity;

    public c(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
