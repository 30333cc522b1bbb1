/*
 * Binder interface that adds no methods of its own to IInterface.
 */
package app.ipc;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
