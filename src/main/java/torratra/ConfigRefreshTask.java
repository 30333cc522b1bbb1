/*
 * Refreshes the dynamic configuration in the background. It fetches a response, applies its
 * payload to the given DynamicConfig, and saves the config as JSON under the
 * "alipay_cashier_dynamic_config" key in the Settings namespace. It then logs the offline flag and
 * version. No exception escapes run, because every stage's failures are caught and passed to
 * ErrorLogger.
 */
package torratra;

import android.content.Context;

import api.Response;

import com.alipay.sdk.app.statistic.BizLogger;

import com.alipay.sdk.util.ErrorLogger;

import storage.Storage;

import tracking.Settings;
import com.alipay.sdk.sys.BizContext;

/**
 * 本地配置刷新任务.
 */
public final class ConfigRefreshTask implements Runnable {

    public final DynamicConfig config;
    public final BizContext track;
    public final Context context;
    public final boolean offline;
    public final int version;

    public ConfigRefreshTask(final DynamicConfig config, final BizContext track,
                             final Context context, final boolean offline, final int version) {

        this.config = config;
        this.track = track;
        this.context = context;
        this.offline = offline;
        this.version = version;
    }

    @Override
    public final void run() {
        final DynamicConfig config = this.config;
        final BizContext track = this.track;
        try {
            final Response response = new ErrorLogger(1).fetchConfig(track, this.context, "");
            // A null response ends the run before any update, save or log line.
            if (response == null) {
                return;
            }
            final String payload = response.payload;
            DynamicConfig.update(config, track, payload);
            try {
                final String json = config.toJson().toString();
                final Settings settings = Settings.getInstance();
                Storage.store(settings.namespace, null, "alipay_cashier_dynamic_config", json);
            } catch (final Exception exn) {
                try {ErrorLogger.log(exn); } catch (final Throwable ignore) {}
            }

            // For offline true and version 3, this logs "offcfg|true|3".
            BizLogger.log(track, "offcfg|" + this.offline + "|" + this.version);
        } catch (final Throwable throwable) {
            try {ErrorLogger.log(throwable);} catch (final Throwable ignore) {}
        }
    }
}
