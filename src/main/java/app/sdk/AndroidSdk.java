/*
 * Reads the platform SDK level by reflection once, when the class loads, so loading also works
 * where the Android Build class is absent.
 */
package app.sdk;

public abstract class AndroidSdk {
    public static final Integer sdkVersion;

    static {
        Integer num;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                num = (Integer) obj;
            } else {
                num = null;
            }
        } catch (Throwable ignored) {
            num = null;
        }
        // A missing, non-integer or non-positive value leaves sdkVersion null.
        sdkVersion = (num == null || num.intValue() <= 0) ? null : num;
    }
}
