/*
 * HostnameVerifier whose check depends on a mode fixed at construction. Mode 0 defers to the
 * platform's default HTTPS verifier, and any other value defers to HttpClient.verifyHostname.
 */
package app.common;

import com.yang.lib_common.http.HttpClient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SwitchHostnameVerifier implements HostnameVerifier {
    public final int mode;

    public SwitchHostnameVerifier(int mode) {
        this.mode = mode;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        switch (this.mode) {
            case 0:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            default:
                return HttpClient.verifyHostname(hostname, session);
        }
    }
}
