/*
 * Wraps a handler for dynamic-message items as a function of position, key, item and view, so an
 * instance can be passed wherever such a callback is expected. The three shared instances differ
 * only in kind, and invoke branches on that value.
 */
package app.adapter

import android.view.View
import com.yang.lib_common.data.DynamicMessageData

/**
 * 动态消息条目的处理器，各类型目前都不做任何处理
 */
class DynamicMessageHandler(val kind: Int) : (Int, Int, DynamicMessageData, View) -> Unit {

    companion object {

        /**
         * 主要处理器
         */
        @JvmField
        val primary = DynamicMessageHandler(0)

        /**
         * 次要处理器
         */
        @JvmField
        val secondary = DynamicMessageHandler(1)

        /**
         * 第三处理器
         */
        @JvmField
        val tertiary = DynamicMessageHandler(2)
    }

    override fun invoke(position: Int, key: Int, item: DynamicMessageData, view: View) {
        when (kind) {
            0 -> {

            }
            1 -> {

            }
            else -> {

            }
        }
    }
}
