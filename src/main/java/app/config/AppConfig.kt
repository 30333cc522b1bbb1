package app.config

/**
 * Run mode of the app, set at start-up from the distribution channel (OrderDetailActivity sets 3
 * for channel "20001"); 0 is the normal mode.
 */
object AppConfig {
    @JvmField
    var mode: Int = 0
}
