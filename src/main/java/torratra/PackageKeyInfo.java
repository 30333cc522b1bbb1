/*
 * Holds a package name, version and public key, and turns them into JSON under the short keys
 * "pn", "v" and "pk".
 */
package torratra;

import org.json.JSONException;
import org.json.JSONObject;

import com.alipay.sdk.util.ErrorLogger;

public final class PackageKeyInfo {

    public final String packageName;
    public final int version;
    public final String publicKey;

    public PackageKeyInfo(final String packageName, final int version, final String publicKey) {
        this.packageName = packageName;
        this.version = version;
        this.publicKey = publicKey;
    }

    public static JSONObject toJson(final PackageKeyInfo info) {
        // A null info gives null, not an empty object.
        if (info == null) return null;
        JSONObject json = null;
        try {
            json = new JSONObject()
                    .put("pn", info.packageName)
                    .put("v", info.version)
                    .put("pk", info.publicKey);
        } catch (final JSONException exn) {
            try {ErrorLogger.log(exn);} catch (final Throwable ignore) {}
        }
        return json;
    }

    @Override
    public final String toString() {
        // A null result prints as the text "null".
        return String.valueOf(toJson(this));
    }
}
