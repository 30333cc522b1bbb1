package vellarex

/**
 * No-op handlers used as the defaults for [ChatWebSocketManager]'s
 * callbacks.
 */
class SinkFunction(val kind: Int) : (Any?) -> Unit {

    /**
     * Every kind ignores its argument; kind only separates the three shared instances.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // BYTES_SINK
            0 -> {}
            // RESULT_SINK
            1 -> {}
            // DEFAULT_SINK
            else -> {}
        }
    }

    companion object {
        /**
         * Shared defaults, so a cleared callback can be reset without allocating.
         */
        @JvmField val RESULT_SINK = SinkFunction(1)
        @JvmField val DEFAULT_SINK = SinkFunction(2)
        @JvmField val BYTES_SINK = SinkFunction(0)
    }
}
