/*
 * Stand-in for the payment SDK's internal dynamic config (Alipay): the cashier's switches, read
 * from a config payload and written back as JSON. There is no config server here, so the current
 * config keeps its defaults unless a payload is applied.
 */
package torratra;

import com.alipay.sdk.app.statistic.BizLogger;
import com.alipay.sdk.sys.BizContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicConfig {
    private static final DynamicConfig CURRENT = new DynamicConfig();

    /** Whether the SDK's records go by the enabled upload kind (see syneRia.CommonUtils.initSdk). */
    public boolean enabled;

    public static DynamicConfig current() {
        return CURRENT;
    }

    /** Applies the JSON payload's values to config; a payload that is not JSON is logged. */
    public static void update(DynamicConfig config, BizContext context, String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            config.enabled = json.optBoolean("enabled", config.enabled);
        } catch (JSONException e) {
            BizLogger.logException(context, "cfg", "update", e);
        }
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("enabled", enabled);
    }
}
