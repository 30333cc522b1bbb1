/*
 * Service connection that turns the binder it receives into a RemoteService, stores it in the
 * shared OpenIdState and wakes a thread waiting on that state's lock. A binder from the same
 * process is used directly when it implements RemoteService. Otherwise calls go through a
 * RemoteServiceProxy that wraps the binder. Disconnection only clears the stored service.
 */
package openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceid.OpenIdState;
import app.ipc.RemoteService;
import app.ipc.RemoteServiceProxy;
import app.ipc.RemoteServiceStub;

public final class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdState holder;

    public OpenIdServiceConnection(OpenIdState holder) {
        this.holder = holder;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        RemoteService openId;
        OpenIdState state = this.holder;
        int stubId = RemoteServiceStub.DEFAULT_TRANSACTION;

        if (service == null) {
            openId = null;

        } else {
            // Returns a local object only when the binder lives in this process under this
            // descriptor; for a remote binder it returns null.
            IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");

            if(localInterface != null && localInterface instanceof RemoteService) {
                openId = (RemoteService) localInterface;
            } else {
                RemoteServiceProxy proxy = new RemoteServiceProxy();
                proxy.remote = service;
                openId = proxy;
            }
        }

        // The service is stored before notify, so a woken thread finds it already set.
        state.service = openId;

        // Wake up threads waiting for the service to be bound.
        synchronized (this.holder.lock) {
            // notify wakes at most one waiting thread; any others keep waiting.
            this.holder.lock.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // There is no notify here, so a disconnect does not wake threads waiting on the lock.
        this.holder.service = null;
    }
	
}
