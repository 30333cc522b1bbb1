/*
 * Implements the interface by handing back the public remote binder from asBinder.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteServiceProxy implements RemoteService {
    public IBinder remote;

  @Override
  public final IBinder asBinder() {
      return this.remote;
  }
}
