package androidx.camera.core.impl.utils;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Steps of TaskDispatchRunnable that go through library classes Kotlin may not name (members
 * internal to their Kotlin module; from Java they are plain public members).
 */
public final class LibraryInternals {
    private LibraryInternals() {
    }

    /** Puts the runnable on the lifecycle dispatch queue, which runs it when the queue may run. */
    public static void enqueue(Object queue, Runnable runnable) {
        ((DispatchQueue) queue).dispatchAndEnqueue(EmptyCoroutineContext.INSTANCE, runnable);
    }

    /** Hands the violation to the listener of the strict-mode policy. */
    public static void onViolation(FragmentStrictMode.Policy policy, Violation violation) {
        // The getter carries the Kotlin module suffix because the member is internal to the
        // fragment library. Java reaches it under that mangled name, which Kotlin code outside the
        // module cannot use.
        policy.getListener$fragment_release().onViolation(violation);
    }
}
