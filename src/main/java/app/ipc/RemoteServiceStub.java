/*
 * Abstract Binder implementing the interface, with a transaction code constant of zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteServiceStub extends Binder implements RemoteService {
    public static final int DEFAULT_TRANSACTION;

    static {
        DEFAULT_TRANSACTION = 0;
    }
}
