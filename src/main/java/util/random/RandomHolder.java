package util.random;

import java.security.SecureRandom;

/**
 * Holds a shared, lazily created {@link SecureRandom} object.
 * <p/>
 * Thread safe
 */
public abstract class RandomHolder {

    public static volatile SecureRandom sRandom = null;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * The volatile field lets callers skip the lock once it is set, and the lock ensures only one
     * instance is ever created.
     */
    public static SecureRandom getRandom() {
        if (sRandom != null) return sRandom;
        synchronized (RandomHolder.class) {
            if (sRandom == null) {
                sRandom = new SecureRandom();
            }
        }
        return sRandom;
    }
}
