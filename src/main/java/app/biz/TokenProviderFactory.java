package app.biz;

import android.os.Build;

import app.router.RouterHelper;
import security.SecurityTokenProvider;

/**
 * Picks the device-identifier source for this phone's maker: Huawei/Honor's OAID service (type 10)
 * or Samsung's device-id service; null on other devices.
 */
public final class TokenProviderFactory {
    private TokenProviderFactory() {
    }

    public static SecurityTokenProvider create() {
        // A missing manufacturer becomes empty and falls through to null. Upper-casing makes the
        // match ignore case, so "Huawei" matches.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase();
        if (maker.equals("HUAWEI") || maker.equals("HONOR")) {
            return new RouterHelper(10);
        }
        if (maker.equals("SAMSUNG")) {
            // Any type other than 10 binds Samsung's service.
            return new RouterHelper(0);
        }
        // Every other maker gets null, so callers must handle a null provider.
        return null;
    }
}
