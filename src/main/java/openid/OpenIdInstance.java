/*
 * Builds the single shared OpenIdState once, when the class loads: nothing is bound or cached yet,
 * it gets a fresh lock object, and its connection points back at it.
 */
package openid;

import deviceid.OpenIdState;

public abstract class OpenIdInstance {
    public static final OpenIdState instance;

    static {
        OpenIdState openIdState = new OpenIdState();
        openIdState.service = null;
        openIdState.cachedValue = null;
        openIdState.cachedExtra = null;
        openIdState.lock = new Object();
        openIdState.connection = new OpenIdServiceConnection(openIdState);
        instance = openIdState;
    }

}
