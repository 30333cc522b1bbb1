/*
 * A Callable whose result depends on kind. For kind 0 it returns a device id from the process-wide
 * token provider held in SecurityHub; for any other kind it returns the active network info from
 * ConnectivityManager. Kind 0 needs a non-null context and must run off the main thread. Being a
 * Callable, it fits the fetcher parameter of CachedFetcher.getOrFetch.
 */
package app.fetch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.concurrent.Callable;

import app.biz.TokenProviderFactory;
import security.SecurityHub;
import security.SecurityTokenProvider;

public final class SecurityOrNetworkTask implements Callable
{
    public final int kind;
    public final Context context;

    public SecurityOrNetworkTask(Context context, int kind)
    {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object call()
    {
        switch (kind) {
            case 0:
                synchronized (SecurityHub.class) {
                    if (context == null) {
                        throw new RuntimeException("Context is null");
                    }
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new IllegalStateException("Cannot be called from the main thread");
                    }
                    // Create the token provider once, on first use
                    if (SecurityHub.defaultHolder == null && !SecurityHub.loaded) {
                        synchronized (SecurityHub.class) {
                            // loaded is set even when the factory returns null, so creation is
                            // tried only once and later calls then return null.
                            if (SecurityHub.defaultHolder == null && !SecurityHub.loaded) {
                                SecurityHub.defaultHolder = TokenProviderFactory.create();
                                SecurityHub.loaded = true;
                            }
                        }
                    }
                    SecurityTokenProvider provider = SecurityHub.defaultHolder;
                    if (provider != null) {
                        try {
                            return provider.fetchDeviceId(context);
                        } catch (Exception e) {
                            // a failing provider yields no token
                        }
                    }
                    return null;
                }
            default:
                // Every kind other than 0 lands here, with no thread check and no lock.
                return ((ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        }
    }
}
