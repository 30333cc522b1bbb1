/*
 * Stand-in for the payment SDK (Alipay, com.alipay.sdk.app.AuthTask): a billing service that is not
 * rebuilt here. Only the member the app calls; it contacts no one.
 */
package com.alipay.sdk.app;

public class AuthTask {
    /** The stand-in never shows a loading dialog, so there is nothing to dismiss. */
    public void dismissLoading() {
    }
}
