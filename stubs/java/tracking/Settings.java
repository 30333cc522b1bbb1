/*
 * Stand-in for the payment SDK's internal settings (Alipay): the namespace (preferences file)
 * the SDK keeps its stored values in.
 */
package tracking;

public final class Settings {
    private static final Settings INSTANCE = new Settings();

    public final String namespace = "alipay_cashier_settings";

    public static Settings getInstance() {
        return INSTANCE;
    }
}
