/*
 * Performs a compare-and-set on an AtomicReference that keeps retrying after failures as long as
 * obj is still the held value, returning false only when the value has changed.
 */
package androidx.test.espresso.base;

import java.util.concurrent.atomic.AtomicReference;

public final class AsyncTaskPoolMonitor$IdleMonitor$$ExternalSyntheticBackportWithForwarding0 {
    public static boolean compareAndSetLoop(AtomicReference atomicReference, Object obj, Object obj2) {
        do {
            if (atomicReference.compareAndSet(obj, obj2)) {
                return true;
            }
        } while (atomicReference.get() == obj || atomicReference.get() == obj);
        return false;
    }
}
