/*
 * Stores the apdid token from an APSecuritySdk init result in tokens[0], then opens the shared
 * ConditionVariable even for a null result, so a thread blocked on it always wakes.
 */
package app.fetch;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public final class ApdidInitListener implements APSecuritySdk.InitResultListener
{
    public final String[] tokens;
    public final ConditionVariable done;

    public ApdidInitListener(String[] tokens, ConditionVariable done)
    {
        this.tokens = tokens;
        this.done = done;
    }

    @Override
    public void onResult(APSecuritySdk.TokenResult result)
    {
        if (result != null) {
            tokens[0] = result.apdidToken;
        }
        done.open();
    }
}
