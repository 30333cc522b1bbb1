/*
 * Holds four shared no-op callbacks that differ only in handlerId 0 to 3. Invoking any of them
 * accepts any argument and does nothing.
 */
package app.dynamic

/**
 * 空回调：忽略参数，不做任何处理
 */
class ActionLambda(val handlerId: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // 空操作，参数被忽略
    }

    /**
     * invoke never reads handlerId, so all four instances behave the same.
     */
    companion object {
        /**
         * Int 参数的空回调
         */
        @JvmField
        val NUMBER_HANDLER = ActionLambda(0)

        /**
         * DynamicMessageData 参数的空回调
         */
        @JvmField
        val MESSAGE_HANDLER = ActionLambda(1)

        /**
         * Int 参数的空回调
         */
        @JvmField
        val NUMBER_HANDLER_2 = ActionLambda(2)

        /**
         * Map 参数的空回调
         */
        @JvmField
        val MAP_HANDLER = ActionLambda(3)
    }
}
