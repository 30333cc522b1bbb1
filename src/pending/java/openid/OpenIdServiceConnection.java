package openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceid.OpenIdState;
import openidbinder.OpenIdInterface;
import openidbinder.OpenIdProxy;
import openidbinder.OpenIdStub;

public final class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdState holder;

    public OpenIdServiceConnection(OpenIdState holder) {
        this.holder = holder;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        OpenIdInterface openId;
        OpenIdState state = this.holder;
        int stubId = OpenIdStub.stubId;

        // A null binder leaves the stored service null, but waiters are still woken and must
        // recheck it.
        if (service == null) {
            openId = null;

        } else {
            // Same-process binders return their own local object; other processes get a proxy over
            // the raw binder.
            IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");

            if(localInterface != null && localInterface instanceof OpenIdInterface) {
                openId = (OpenIdInterface) localInterface;
            } else {
                OpenIdProxy proxy = new OpenIdProxy();
                proxy.remote = service;
                openId = proxy;
            }
        }

        // The service is stored before the notify below, so a waiter woken by it sees the new
        // value.
        state.service = openId;

        // Wake up threads waiting for the service to be bound.
        synchronized (this.holder.lock) {
            this.holder.lock.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Clearing the service makes later callers bind again instead of calling a dead binder.
        this.holder.service = null;
    }
	
}
