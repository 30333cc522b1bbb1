/*
 * Stand-in for the payment SDK's device-security part (Alipay,
 * com.alipay.apmobilesecuritysdk.face.APSecuritySdk): only the listener and result types the app
 * uses. It collects nothing and contacts no one.
 */
package com.alipay.apmobilesecuritysdk.face;

public final class APSecuritySdk {
    private APSecuritySdk() {
    }

    public interface InitResultListener {
        void onResult(TokenResult result);
    }

    public static class TokenResult {
        public String apdidToken;
    }
}
