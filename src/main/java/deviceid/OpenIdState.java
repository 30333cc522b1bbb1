package deviceid;

import android.content.ServiceConnection;

import app.ipc.RemoteService;

/**
 * Shared state of the vendor open-id service binding: the bound service (null until connected),
 * the cached id values, the lock that waiters sleep on and the connection that fills them in.
 */
public final class OpenIdState {
    /**
     * Null until the connection fills it in.
     */
    public RemoteService service;
    public String cachedValue;
    public String cachedExtra;
    public Object lock;
    public ServiceConnection connection;
}
